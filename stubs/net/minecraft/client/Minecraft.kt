// Stand-in for the game client: ticks, draws frames and routes the window's input.
package net.minecraft.client

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.input.MouseButtonEvent

class Minecraft private constructor() {
    val font = Font()
    val gui = Gui()

    var shiftDown = false
    private var pressed: AbstractWidget? = null
    private var lastX = 0.0
    private var lastY = 0.0

    fun hasShiftDown() = shiftDown

    /**
     * A tick here only runs the END_CLIENT_TICK listeners, while the game's tick also advances the
     * world, screens and input.
     */
    fun tick() = ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(this) }

    /** Key mappings hear keys only while no screen is open, as in the game. */
    fun keyPressed(key: Int) {
        if (gui.screen == null) KeyMappingHelper.mappings.filter { it.key == key }.forEach { it.click() }
    }

    fun charTyped(c: Char) {
        gui.screen?.children?.filterIsInstance<EditBox>()?.firstOrNull { it.focused }?.charTyped(c)
    }

    /** The widget that gets the press also gets the drags that follow, and an EditBox the focus. */
    fun mousePressed(x: Double, y: Double) {
        val children = gui.screen?.children ?: return
        pressed = children.lastOrNull { it.isMouseOver(x, y) }
        children.filterIsInstance<EditBox>().forEach { it.focused = it == pressed }
        lastX = x
        lastY = y
        pressed?.onClick(MouseButtonEvent(x, y), false)
    }

    fun mouseDragged(x: Double, y: Double) {
        pressed?.onDrag(MouseButtonEvent(x, y), x - lastX, y - lastY)
        lastX = x
        lastY = y
    }

    fun render(graphics: GuiGraphicsExtractor) {
        graphics.fill(0, 0, WIDTH, HEIGHT, 0xFF7BA4E0.toInt())
        HudElementRegistry.elements.forEach { it(graphics, 1f) }
        gui.screen?.let { screen ->
            graphics.fill(0, 0, WIDTH, HEIGHT, 0xA0101010.toInt())
            screen.children.forEach { it.extractWidgetRenderState(graphics, 0, 0, 1f) }
        }
    }

    companion object {
        /**
         * The GUI size is fixed at 427 by 240 here; in the game it follows the window size and GUI
         * scale.
         */
        const val WIDTH = 427
        const val HEIGHT = 240
        private val instance = Minecraft()

        fun getInstance() = instance
    }
}
