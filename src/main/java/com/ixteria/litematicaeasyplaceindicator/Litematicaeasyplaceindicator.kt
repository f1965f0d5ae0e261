/*
 * Shared mod entrypoint with an empty initializer, so it registers nothing.
 */
package com.ixteria.litematicaeasyplaceindicator

import net.fabricmc.api.ModInitializer

class Litematicaeasyplaceindicator : ModInitializer {
    override fun onInitialize() {
    }
}
