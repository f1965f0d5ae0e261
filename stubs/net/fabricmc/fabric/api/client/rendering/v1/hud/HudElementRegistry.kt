// Stand-in for Fabric API's HUD registry: what the game draws each frame, in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.resources.Identifier

object HudElementRegistry {
    val elements = mutableListOf<(GuiGraphicsExtractor, Float) -> Unit>()

    fun addLast(id: Identifier, element: (GuiGraphicsExtractor, Float) -> Unit) {
        elements += element
    }
}
