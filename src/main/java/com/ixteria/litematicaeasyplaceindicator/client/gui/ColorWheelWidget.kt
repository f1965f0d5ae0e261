/*
 * Lets the user pick a color on a disc: the angle around the center sets hue, the distance from
 * the center over the radius sets saturation, and brightness is always full. Clicks and drags both
 * go through updateFromMouse, which stores hue and saturation and passes an opaque ARGB color to
 * the callback. setColorExternally changes the same two fields without calling the callback.
 * Drawing reads those fields to paint the disc and place the marker, so input and rendering share
 * only that state.
 */
package com.ixteria.litematicaeasyplaceindicator.client.gui

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.network.chat.Component

class ColorWheelWidget(
    x: Int,
    y: Int,
    private val diameter: Int,
    initialColor: Int,
    private val onColorChanged: (Int) -> Unit,
) : AbstractWidget(x, y, diameter, diameter, Component.empty()) {

    /**
     * Size in pixels of the squares the disc is painted with.
     */
    private val cell = 4
    private var hue: Float
    private var saturation: Float

    /**
     * Converts the starting color to HSB and keeps only hue and saturation, so alpha and
     * brightness are dropped; 0xFFFFAA00 gives hue 170/255/6 ≈ 0.111 and saturation 1.0.
     */
    init {
        val rgb = initialColor and 0xFFFFFF
        val hsb = FloatArray(3)
        java.awt.Color.RGBtoHSB((rgb shr 16) and 0xFF, (rgb shr 8) and 0xFF, rgb and 0xFF, hsb)
        hue = hsb[0]
        saturation = hsb[1]
    }

    /**
     * Uses the same conversion as init but does not call onColorChanged, so a caller can sync the
     * wheel without being called back.
     */
    fun setColorExternally(color: Int) {
        val rgb = color and 0xFFFFFF
        val hsb = FloatArray(3)
        java.awt.Color.RGBtoHSB(
            (rgb shr 16) and 0xFF,
            (rgb shr 8)  and 0xFF,
            rgb and 0xFF,
            hsb,
        )
        hue = hsb[0]
        saturation = hsb[1]
    }

    /**
     * Brightness is fixed at 1 and alpha forced to 0xFF, so the wheel never reports dark or
     * transparent colors.
     */
    private fun currentColor(): Int {
        val rgb = java.awt.Color.HSBtoRGB(hue, saturation, 1.0f)
        return (0xFF shl 24) or (rgb and 0xFFFFFF)
    }

    private fun updateFromMouse(px: Double, py: Double) {
        val r = diameter / 2.0
        val cx = x + r
        val cy = y + r
        val dx = px - cx
        val dy = py - cy
        val dist  = Math.sqrt(dx * dx + dy * dy)
        // atan2 returns -π..π, so dividing by 2π gives -0.5..0.5 and negatives wrap into [0, 1);
        // screen y grows downward, so a point straight below the center gives π/2 → 0.25.
        var angle = Math.atan2(dy, dx) / (2 * Math.PI)
        if (angle < 0) angle += 1.0

        hue        = angle.toFloat()
        // Clamped at 1 so dragging outside the circle still gives full saturation in that
        // direction.
        saturation = Math.min(1.0, dist / r).toFloat()
        onColorChanged(currentColor())
    }

    /**
     * Click and drag share updateFromMouse, so dragging recolors continuously.
     */
    override fun onClick(event: MouseButtonEvent, doubleClick: Boolean) {
        updateFromMouse(event.x, event.y)
    }

    override fun onDrag(event: MouseButtonEvent, dx: Double, dy: Double) {
        updateFromMouse(event.x, event.y)
    }

    override fun updateWidgetNarration(builder: NarrationElementOutput) {
        // noop
    }

    override fun extractWidgetRenderState(
        graphics: GuiGraphicsExtractor,
        mouseX: Int,
        mouseY: Int,
        partialTick: Float,
    ) {
        val r  = diameter / 2.0
        val cx = x + r
        val cy = y + r

        // Paint wheel pixels using GuiGraphicsExtractor.fill()
        var px = x
        while (px < x + diameter) {
            var py = y
            while (py < y + diameter) {
                // Each square is sampled at its midpoint, which keeps the disc centered on the
                // same point that updateFromMouse uses.
                val dx   = px + cell / 2.0 - cx
                val dy   = py + cell / 2.0 - cy
                val dist = Math.sqrt(dx * dx + dy * dy)
                // Only squares whose midpoint falls inside the radius are drawn, which gives the
                // round edge.
                if (dist <= r) {
                    var angle = Math.atan2(dy, dx) / (2 * Math.PI)
                    if (angle < 0) angle += 1.0
                    val sat = Math.min(1.0, dist / r).toFloat()
                    val rgb = java.awt.Color.HSBtoRGB(angle.toFloat(), sat, 1.0f)
                    val argb = (0xFF shl 24) or (rgb and 0xFFFFFF)
                    graphics.fill(px, py, px + cell, py + cell, argb)
                }
                py += cell
            }
            px += cell
        }

        // Reverses the mapping in updateFromMouse: with diameter 120 (r = 60), hue 0.25 and
        // saturation 0.5 put the marker 30 pixels straight below the center.
        val markerAngle = hue * 2 * Math.PI
        val markerDist  = saturation * r
        val markerX = (cx + markerDist * Math.cos(markerAngle)).toInt()
        val markerY = (cy + markerDist * Math.sin(markerAngle)).toInt()
        // Black 4×4 square first, then a white 2×2 square on top, giving a bordered dot on any
        // hue.
        graphics.fill(markerX - 2, markerY - 2, markerX + 2, markerY + 2, 0xFF000000.toInt())
        graphics.fill(markerX - 1, markerY - 1, markerX + 1, markerY + 1, 0xFFFFFFFF.toInt())
    }
}
