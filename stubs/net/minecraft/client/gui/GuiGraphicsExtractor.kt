// Stand-in for the game's GUI drawing: draws straight onto an AWT Graphics2D in GUI coordinates.
package net.minecraft.client.gui

import java.awt.Color
import java.awt.Graphics2D

class GuiGraphicsExtractor(private val graphics: Graphics2D) {
    fun fill(x1: Int, y1: Int, x2: Int, y2: Int, argb: Int) {
        graphics.color = Color(argb, true)
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1)
    }

    /** The shadow is the colour at a quarter brightness, one pixel down and right, as in the game. */
    fun text(font: Font, text: String, x: Int, y: Int, argb: Int, shadow: Boolean) {
        graphics.font = font.awt
        val baseline = y + graphics.fontMetrics.ascent
        if (shadow) {
            graphics.color = Color((argb and 0xFCFCFC shr 2) or (argb and 0xFF000000.toInt()), true)
            graphics.drawString(text, x + 1, baseline + 1)
        }
        graphics.color = Color(argb, true)
        graphics.drawString(text, x, baseline)
    }
}
