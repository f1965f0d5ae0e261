// Stand-in for the game's mouse button event: the position in GUI coordinates.
package net.minecraft.client.input

class MouseButtonEvent(val x: Double, val y: Double)
