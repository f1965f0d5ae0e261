// Stand-in for the game's client main: starts the mods, then plays the game in a window.
package net.minecraft.client.main

import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.event.KeyEvent
import java.awt.event.KeyListener
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.nio.file.Path
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import javax.swing.Timer
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor

object Main {
    private const val SCALE = 2.0

    @JvmStatic
    fun main(args: Array<String>) {
        val loader = FabricLoader.getInstance()
        args.indexOf("--gameDir").takeIf { it >= 0 }?.let { loader.gameDir = Path.of(args[it + 1]) }
        // Main runs the entrypoints itself here, while in the game Fabric Loader calls them from
        // its own launch hooks.
        loader.getEntrypoints("main", ModInitializer::class.java).forEach { it.onInitialize() }
        loader.getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
        if (System.getProperty("fabric-api.datagen") == null) return SwingUtilities.invokeLater(::openWindow)
        val generator = FabricDataGenerator()
        loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint::class.java)
            .forEach { it.onInitializeDataGenerator(generator) }
        generator.packs.forEachIndexed { i, pack -> println("[datagen] pack $i: ${pack.providers.size} providers") }
    }

    private fun openWindow() {
        val client = Minecraft.getInstance()
        val panel = object : JPanel() {
            override fun paintComponent(g: Graphics) {
                (g as Graphics2D).scale(SCALE, SCALE)
                client.render(GuiGraphicsExtractor(g))
            }
        }
        val input = object : MouseAdapter(), KeyListener {
            override fun mousePressed(e: MouseEvent) = client.mousePressed(e.x / SCALE, e.y / SCALE)
            override fun mouseDragged(e: MouseEvent) = client.mouseDragged(e.x / SCALE, e.y / SCALE)
            override fun keyTyped(e: KeyEvent) = client.charTyped(e.keyChar)
            override fun keyPressed(e: KeyEvent) {
                client.shiftDown = e.isShiftDown
                client.keyPressed(e.keyCode)
            }
            override fun keyReleased(e: KeyEvent) {
                if (e.keyCode == KeyEvent.VK_SHIFT) client.shiftDown = false
            }
        }
        panel.addMouseListener(input)
        panel.addMouseMotionListener(input)
        panel.addKeyListener(input)
        panel.isFocusable = true
        panel.preferredSize = Dimension((Minecraft.WIDTH * SCALE).toInt(), (Minecraft.HEIGHT * SCALE).toInt())
        JFrame("Minecraft").apply {
            defaultCloseOperation = JFrame.EXIT_ON_CLOSE
            add(panel)
            pack()
            isVisible = true
        }
        panel.requestFocusInWindow()
        // This ticks 20 times a second as the game does, but repaints only once per tick, whereas
        // the game renders frames separately from its ticks.
        Timer(50) {
            client.tick()
            panel.repaint()
        }.start()
    }
}
