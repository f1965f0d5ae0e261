package com.ixteria.litematicaeasyplaceindicator

import com.ixteria.litematicaeasyplaceindicator.client.config.ConfigManager
import com.ixteria.litematicaeasyplaceindicator.client.config.IndicatorConfig
import com.ixteria.litematicaeasyplaceindicator.client.gui.ColorSwatchWidget
import com.ixteria.litematicaeasyplaceindicator.client.gui.ColorWheelWidget
import com.ixteria.litematicaeasyplaceindicator.client.gui.IndicatorConfigScreen
import java.awt.image.BufferedImage
import java.nio.file.Files
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.EditBox
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class ModJobsTest {
    companion object {
        private val loader = FabricLoader.getInstance()
        private val client = Minecraft.getInstance()

        @JvmStatic
        @BeforeAll
        fun start() {
            loader.gameDir = Files.createTempDirectory("game")
            loader.getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
        }
    }

    /**
     * Opening the screen runs its init through Gui.setScreen, which fills children. wheel and hex
     * need exactly one widget of their type, since single() throws otherwise.
     */
    private val screen by lazy { IndicatorConfigScreen(null).also { client.gui.setScreen(it) } }
    private val wheel by lazy { screen.children.filterIsInstance<ColorWheelWidget>().single() }
    private val hex by lazy { screen.children.filterIsInstance<EditBox>().single() }

    private fun frame() = BufferedImage(Minecraft.WIDTH, Minecraft.HEIGHT, BufferedImage.TYPE_INT_ARGB)
        .also { client.render(GuiGraphicsExtractor(it.createGraphics())) }

    /**
     * One pixel in from the top-left corner lies inside isMouseOver's half-open bounds for any
     * widget at least 2 pixels wide and high.
     */
    private fun click(widget: AbstractWidget) = client.mousePressed(widget.x + 1.0, widget.y + 1.0)

    @Test
    fun `Shift and minus open the settings, minus alone does not, even with Shift at the next tick`() {
        client.shiftDown = true
        client.keyPressed(45)
        client.tick()
        assertTrue(client.gui.screen is IndicatorConfigScreen)

        // keyPressed is ignored while a screen is open, so the screen is closed first. Shift is up
        // at this press's tick, and the test expects that tick to use the press up, so holding
        // Shift at the next tick opens nothing.
        client.gui.setScreen(null)
        client.shiftDown = false
        client.keyPressed(45)
        client.tick()
        client.shiftDown = true
        client.tick()
        assertNull(client.gui.screen)
    }

    @Test
    fun `the HUD shows the indicator at the top left in the configured colour only with Easy Place on`() {
        client.gui.setScreen(null)
        // getRGB with scansize 80 returns the 80 by 16 top-left block as 1280 ints, and only exact
        // matches with the configured colour are counted.
        fun indicatorPixels() = frame().getRGB(0, 0, 80, 16, null, 0, 80).count { it == ConfigManager.config.colorArgb() }
        System.setProperty("litematica.easyPlaceMode", "true")
        assertTrue(indicatorPixels() > 20)
        System.setProperty("litematica.easyPlaceMode", "false")
        assertEquals(0, indicatorPixels())
    }

    @Test
    fun `the wheel sets the hex field to red right of its centre, white at it, full red dragged beyond the rim`() {
        val centreX = wheel.x + wheel.width / 2.0
        val centreY = wheel.y + wheel.height / 2.0
        // Thirty pixels right of centre is inside the rim. The regex wants red FF with equal green
        // and blue, such as FF8080, and no alpha digits.
        client.mousePressed(centreX + 30, centreY)
        assertTrue(Regex("FF(..)\\1").matches(hex.value), hex.value)
        client.mousePressed(centreX, centreY)
        assertEquals("FFFFFF", hex.value)
        // The drag reaches the wheel, which was pressed just before, even though the pointer is
        // now outside it.
        client.mouseDragged(centreX + wheel.width, centreY)
        assertEquals("FF0000", hex.value)
    }

    @Test
    fun `six typed hex digits move the marker, five or a non-hex letter change nothing, and Save writes the colour`() {
        // Pure green sits a third of a turn round the wheel, at its rim, where only the marker is white.
        val r = wheel.width / 2.0
        // GUI y points down, so a third of a turn lands left of and below the centre, at -0.5 and
        // about 0.866 of the radius.
        val greenX = (wheel.x + r + r * Math.cos(2 * Math.PI / 3)).toInt()
        val greenY = (wheel.y + r + r * Math.sin(2 * Math.PI / 3)).toInt()
        // -1 is opaque white, 0xFFFFFFFF, as an Int.
        fun markerOnGreen() = frame().getRGB(greenX - 1, greenY - 1, 3, 3, null, 0, 3).contains(-1)

        click(hex)
        "\b\b\b\b\b\b#00ff00".forEach(client::charTyped)
        assertTrue(markerOnGreen())
        "\bG".forEach(client::charTyped)
        assertEquals("#00ff0G", hex.value)
        assertTrue(markerOnGreen())

        click(screen.children.filterIsInstance<Button>().single())
        val saved = Files.readString(loader.configDir.resolve("litematicaeasyplaceindicator.json"))
        assertTrue(saved.contains("\"colorHex\": \"FF00FF00\""), saved)
        assertNull(client.gui.screen)
    }

    @Test
    fun `a swatch sets the hex field`() {
        click(screen.children.filterIsInstance<ColorSwatchWidget>()[1])
        assertEquals("FF5555", hex.value)
    }

    @Test
    fun `data generation runs the mod's entrypoint, which creates its pack`() {
        val generator = FabricDataGenerator()
        loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint::class.java)
            .forEach { it.onInitializeDataGenerator(generator) }
        assertEquals(1, generator.packs.size)
    }

    @Test
    fun `colorArgb reads eight hex digits past the Int range and throws on other text`() {
        // FFFFAA00 is 4294945280, above Int.MAX_VALUE, and must come back as the same bits, which
        // is -22016.
        assertEquals(0xFFFFAA00.toInt(), IndicatorConfig("FFFFAA00").colorArgb())
        assertThrows(NumberFormatException::class.java) { IndicatorConfig("orange").colorArgb() }
    }
}
