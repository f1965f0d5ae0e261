// Stand-in for the game's widget base: a rectangle that takes clicks and drags and draws itself.
package net.minecraft.client.gui.components

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.network.chat.Component

abstract class AbstractWidget(var x: Int, var y: Int, var width: Int, var height: Int, val message: Component) {
    /**
     * Unlike the game's widget, this ignores whether the widget is active or visible.
     */
    fun isMouseOver(mouseX: Double, mouseY: Double) =
        mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height

    open fun onClick(event: MouseButtonEvent, doubleClick: Boolean) {}

    open fun onDrag(event: MouseButtonEvent, dx: Double, dy: Double) {}

    open fun updateWidgetNarration(builder: NarrationElementOutput) {}

    abstract fun extractWidgetRenderState(graphics: GuiGraphicsExtractor, mouseX: Int, mouseY: Int, partialTick: Float)
}
