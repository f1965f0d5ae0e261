// Stand-in for the game's key mapping: counts the presses of its key until they are consumed.
package net.minecraft.client

import com.mojang.blaze3d.platform.InputConstants
import net.minecraft.resources.Identifier

class KeyMapping(name: String, type: InputConstants.Type, val key: Int, category: Category) {
    private var clicks = 0

    fun click() {
        clicks++
    }

    fun consumeClick(): Boolean = (clicks > 0).also { if (it) clicks-- }

    class Category(val id: Identifier) {
        companion object {
            fun register(id: Identifier) = Category(id)
        }
    }
}
