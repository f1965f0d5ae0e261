// Stand-in for the game's narration output; the stand-in game narrates nothing.
package net.minecraft.client.gui.narration

interface NarrationElementOutput
