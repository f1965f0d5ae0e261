// Stand-in for the game's text field: one line of text that typing and Backspace edit.
package net.minecraft.client.gui.components

import net.minecraft.client.gui.Font
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.network.chat.Component

class EditBox(private val font: Font, x: Int, y: Int, width: Int, height: Int, message: Component) :
    AbstractWidget(x, y, width, height, message) {

    var focused = false
    private var responder: (String) -> Unit = {}

    /** The responder hears every change, one made from code as well as one typed. */
    var value = ""
        set(text) {
            field = text
            responder(text)
        }

    fun setResponder(responder: (String) -> Unit) {
        this.responder = responder
    }

    fun charTyped(c: Char) {
        if (c == '\b') value = value.dropLast(1) else if (!c.isISOControl()) value += c
    }

    override fun extractWidgetRenderState(graphics: GuiGraphicsExtractor, mouseX: Int, mouseY: Int, partialTick: Float) {
        graphics.fill(x, y, x + width, y + height, 0xFFA0A0A0.toInt())
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000.toInt())
        graphics.text(font, if (focused) "${value}_" else value, x + 4, y + (height - 9) / 2, 0xFFE0E0E0.toInt(), true)
    }
}
