// Stand-in for the game's button, and its own builder: a click runs its action.
package net.minecraft.client.gui.components

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.network.chat.Component

class Button private constructor(message: Component, private val onPress: (Button) -> Unit) :
    AbstractWidget(0, 0, 150, 20, message) {

    fun bounds(x: Int, y: Int, width: Int, height: Int) = apply {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }

    fun build() = this

    override fun onClick(event: MouseButtonEvent, doubleClick: Boolean) = onPress(this)

    /**
     * This stub draws plain fills with left-set text, while the game draws a sprite and centres
     * the label.
     */
    override fun extractWidgetRenderState(graphics: GuiGraphicsExtractor, mouseX: Int, mouseY: Int, partialTick: Float) {
        graphics.fill(x, y, x + width, y + height, 0xFF000000.toInt())
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF707070.toInt())
        graphics.text(Minecraft.getInstance().font, message.string, x + 4, y + (height - 9) / 2, -1, true)
    }

    companion object {
        fun builder(message: Component, onPress: (Button) -> Unit) = Button(message, onPress)
    }
}
