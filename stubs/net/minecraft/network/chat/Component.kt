// Stand-in for the game's text component: plain text only.
package net.minecraft.network.chat

class Component private constructor(val string: String) {
    companion object {
        fun empty() = Component("")
        fun literal(text: String) = Component(text)
    }
}
