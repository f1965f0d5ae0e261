// Stand-in for the game's input constants: only the keyboard input type.
package com.mojang.blaze3d.platform

object InputConstants {
    enum class Type { KEYBOARD }
}
