/*
 * Holds a single in-memory IndicatorConfig backed by a pretty-printed JSON file in the Fabric
 * config directory. The file is read once, when the object is first used. After that, readers use
 * the mutable config property, and save writes that property back. Unknown JSON keys are skipped
 * when decoding.
 */
package com.ixteria.litematicaeasyplaceindicator.client.config

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.json.Json
import net.fabricmc.loader.api.FabricLoader

object ConfigManager {
    private val json = Json { prettyPrint = true; ignoreUnknownKeys = true }
    private val configPath: Path = FabricLoader.getInstance().configDir
        .resolve("litematicaeasyplaceindicator.json")

    /**
     * Loaded once on first access. A missing or unparsable file, or one whose color is not hex,
     * yields defaults and is not rewritten.
     */
    var config: IndicatorConfig = load()

    private fun load(): IndicatorConfig =
        try {
            if (Files.exists(configPath))
                json.decodeFromString<IndicatorConfig>(Files.readString(configPath)).also { it.colorArgb() }
            else IndicatorConfig()
        } catch (e: Exception) {
            println("[litematicaeasyplaceindicator] Failed to load config, using default: ${e.message}")
            IndicatorConfig()
        }

    fun save() {
        try {
            // Writes whatever config holds now, so callers must assign or change it first; a
            // failed write is only logged, and the file keeps its old contents.
            Files.writeString(configPath, json.encodeToString(config))
        } catch (e: Exception) {
            println("[litematicaeasyplaceindicator] Failed to save config: ${e.message}")
        }
    }
}
