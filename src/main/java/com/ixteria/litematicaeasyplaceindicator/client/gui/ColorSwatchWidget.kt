/*
 * Shows one fixed ARGB colour as a square button and passes that colour to onPicked on each click,
 * ignoring the click's position and double-click flag. In the tests, a swatch click puts its
 * colour into the screen's hex field.
 */
package com.ixteria.litematicaeasyplaceindicator.client.gui

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.network.chat.Component

/**
 * A one-click preset. The thin dark border keeps light and dark swatches alike visible on the
 * screen's background.
 */
class ColorSwatchWidget(
    x: Int,
    y: Int,
    size: Int,
    private val color: Int,
    private val onPicked: (Int) -> Unit,
) : AbstractWidget(x, y, size, size, Component.empty()) {

    override fun onClick(event: MouseButtonEvent, doubleClick: Boolean) {
        onPicked(color)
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
        graphics.fill(x, y, x + width, y + height, 0xFF202020.toInt())
        // The inner fill is inset one pixel on each side, so a 16-pixel swatch shows 14 by 14
        // pixels of colour inside the frame.
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, color)
    }
}
