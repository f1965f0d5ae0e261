/*
 * Checks how ConfigManager loads the colour from litematicaeasyplaceindicator.json in the config
 * directory of a fresh temporary game directory. configFile repoints the shared FabricLoader there
 * and writes the file if it is given text. It is called before ConfigManager.config is read, so
 * the read sees the new directory. The cases expect an unknown key to be ignored. They expect a
 * missing, unparsable or non-hex file to give the default FFFFAA00, without the file being created
 * or rewritten.
 */
package com.ixteria.litematicaeasyplaceindicator

import com.ixteria.litematicaeasyplaceindicator.client.config.ConfigManager
import java.nio.file.Files
import net.fabricmc.loader.api.FabricLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

private fun configFile(text: String?) = FabricLoader.getInstance().run {
    gameDir = Files.createTempDirectory("game")
    configDir.resolve("litematicaeasyplaceindicator.json").also { if (text != null) Files.writeString(it, text) }
}

class UnknownKeyConfigTest {
    @Test
    fun `a file with an unknown key loads its colour`() {
        configFile("""{ "colorHex": "FF123456", "removedField": 1 }""")
        assertEquals("FF123456", ConfigManager.config.colorHex)
    }
}

class MissingConfigTest {
    @Test
    fun `a missing file gives the default and is not written`() {
        val file = configFile(null)
        assertEquals("FFFFAA00", ConfigManager.config.colorHex)
        assertFalse(Files.exists(file))
    }
}

class UnparsableConfigTest {
    @Test
    fun `an unparsable file gives the default and is not rewritten`() {
        val file = configFile("{ colorHex")
        assertEquals("FFFFAA00", ConfigManager.config.colorHex)
        assertEquals("{ colorHex", Files.readString(file))
    }
}

class NonHexConfigTest {
    @Test
    fun `a file whose colour is not hex gives the default`() {
        configFile("""{ "colorHex": "orange" }""")
        assertEquals("FFFFAA00", ConfigManager.config.colorHex)
    }
}
