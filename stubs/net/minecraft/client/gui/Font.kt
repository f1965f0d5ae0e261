// Stand-in for the game's font: a small AWT font.
package net.minecraft.client.gui

class Font {
    val awt = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9)
}
