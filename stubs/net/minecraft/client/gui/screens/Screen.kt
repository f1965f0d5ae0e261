// Stand-in for the game's screen: the widgets its init adds, laid out by Gui.setScreen.
package net.minecraft.client.gui.screens

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.network.chat.Component

open class Screen(val title: Component) {
    var width = 0
    var height = 0
    lateinit var font: Font
    lateinit var minecraft: Minecraft
    val children = mutableListOf<AbstractWidget>()

    open fun init() {}

    fun <T : AbstractWidget> addRenderableWidget(widget: T): T = widget.also { children += it }
}
