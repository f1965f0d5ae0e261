// Stand-in for Fabric API's client tick event: the callbacks the game runs after each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.minecraft.client.Minecraft

object ClientTickEvents {
    val END_CLIENT_TICK = Event<EndTick>()

    fun interface EndTick {
        fun onEndTick(client: Minecraft)
    }

    class Event<T> {
        val listeners = mutableListOf<T>()

        fun register(listener: T) {
            listeners += listener
        }
    }
}
