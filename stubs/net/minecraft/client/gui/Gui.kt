// Stand-in for the game's GUI: holds the open screen.
package net.minecraft.client.gui

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen

class Gui {
    var screen: Screen? = null
        private set

    /**
     * In the game, Minecraft, not Gui, holds the open screen.
     */
    fun setScreen(screen: Screen?) {
        screen?.apply {
            width = Minecraft.WIDTH
            height = Minecraft.HEIGHT
            minecraft = Minecraft.getInstance()
            font = minecraft.font
            children.clear()
            init()
        }
        this.screen = screen
    }
}
