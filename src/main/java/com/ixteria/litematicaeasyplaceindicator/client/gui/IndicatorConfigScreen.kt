/*
 * Settings screen that edits the indicator color through a wheel, a hex text box and preset
 * swatches. currentColor is the working value: every control writes it and updates the others. The
 * wheel and swatches set the hex text, and the hex box updates the wheel through
 * setColorExternally, which does not call back. Nothing reaches ConfigManager until Save, which
 * stores the color, saves and returns to the parent screen.
 */
package com.ixteria.litematicaeasyplaceindicator.client.gui

import com.ixteria.litematicaeasyplaceindicator.client.config.ConfigManager

import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

class IndicatorConfigScreen(private val parent: Screen?) :
    Screen(Component.literal("Easy Place Indicator Settings")) {

    /**
     * Read once when the screen is built, and init builds its widgets from this field, so running
     * init again keeps the unsaved choice.
     */
    private var currentColor = ConfigManager.config.colorArgb()

    private lateinit var colorWheel: ColorWheelWidget
    private lateinit var hexBox: EditBox

    override fun init() {
        val cx         = width / 2
        val wheelSize  = 120
        val wheelTop   = 30

        // This callback uses hexBox, which is assigned further down; that works because the
        // callback runs only on user input, after init has finished.
        colorWheel = ColorWheelWidget(
            x = cx - wheelSize / 2,
            y = wheelTop,
            diameter = wheelSize,
            initialColor = currentColor,
        ) { newColor ->
            currentColor = newColor
            // Setting the text triggers the hex box responder, which parses the same color and
            // calls setColorExternally; that method does not call this callback again, so the two
            // controls do not loop.
            hexBox.value = "%06X".format(newColor and 0xFFFFFF)
        }
        addRenderableWidget(colorWheel)

        val hexY = wheelTop + wheelSize + 10
        hexBox = EditBox(font, cx - 60, hexY, 120, 20, Component.literal("Hex"))
            .apply {
                // Shows six uppercase hex digits without alpha, so 0xFFFFAA00 appears as "FFAA00".
                value = "%06X".format(currentColor and 0xFFFFFF)
                setResponder { text ->
                    val cleaned = text.removePrefix("#").trim()
                    // Takes an optional leading "#" and exactly six hex digits, so "#ff5555"
                    // becomes 0xFFFF5555; any other text is ignored and the last valid color
                    // stays.
                    if (cleaned.length == 6 && cleaned.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
                        val rgb = cleaned.toLong(16).toInt()
                        currentColor = (0xFF shl 24) or (rgb and 0xFFFFFF)
                        colorWheel.setColorExternally(currentColor)
                    }
                }
            }
        addRenderableWidget(hexBox)

        val presets   = listOf(0xFFFFAA00.toInt(), 0xFFFF5555.toInt(), 0xFF55FF55.toInt(),
            0xFF5555FF.toInt(), 0xFFFFFFFF.toInt(), 0xFFFF55FF.toInt())
        val swatchY   = hexY + 30
        val btnWidth  = 20
        val spacing   = 4
        // Each swatch takes its width plus spacing: 6 × 24 = 144, so the row starts 72 pixels left
        // of center.
        val presetsW  = presets.size * (btnWidth + spacing)
        var presetX   = cx - presetsW / 2

        for (preset in presets) {
            addRenderableWidget(
                ColorSwatchWidget(presetX, swatchY, btnWidth, preset) { c ->
                    currentColor = c
                    hexBox.value = "%06X".format(c and 0xFFFFFF)
                    colorWheel.setColorExternally(c)
                }
            )
            presetX += btnWidth + spacing
        }

        addRenderableWidget(
            Button.builder(Component.literal("Save")) {
                // Stored as eight hex digits with alpha, for example "FFFFAA00"; copy leaves the
                // other config fields unchanged.
                ConfigManager.config = ConfigManager.config.copy(
                    colorHex = "%08X".format(currentColor)
                )
                ConfigManager.save()
                minecraft.gui.setScreen(parent)
            }.bounds(cx - 50, swatchY + 30, 100, 20).build()
        )
    }
}
