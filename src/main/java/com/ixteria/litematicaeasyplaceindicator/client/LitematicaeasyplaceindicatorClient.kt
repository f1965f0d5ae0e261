/*
 * Draws an "Easy Place: ON" label on the HUD while Litematica's easy-place option is on, and opens
 * the indicator config screen when the bound key is pressed with Shift held. At client start it
 * looks up Litematica's option field and its boolean getter by reflection, but only if that mod is
 * loaded, and caches them in companion state. The HUD callback reads that state every frame. It
 * draws nothing if the hook failed or a read throws. The label color comes from ConfigManager's
 * current config.
 */
package com.ixteria.litematicaeasyplaceindicator.client

import com.mojang.blaze3d.platform.InputConstants
import com.ixteria.litematicaeasyplaceindicator.client.config.ConfigManager
import com.ixteria.litematicaeasyplaceindicator.client.gui.IndicatorConfigScreen
import java.lang.reflect.Field
import java.lang.reflect.Method
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.resources.Identifier

class LitematicaeasyplaceindicatorClient : ClientModInitializer {

    companion object {
        private const val MOD_ID = "litematicaeasyplaceindicator"

        /**
         * Becomes true only after both lookups succeed; while false, configField and getterMethod
         * may be null, so isEasyPlaceActive must check it before using the !! reads.
         */
        private var available = false
        private var configField: Field? = null
        private var getterMethod: Method? = null

        private lateinit var openConfigKey: KeyMapping

        private fun hookLitematica() {
            try {
                // Loading the class by name means no Litematica type is referenced at compile
                // time, so a missing or changed class only fails this lookup.
                val configsClass = Class.forName("fi.dy.masa.litematica.config.Configs\$Generic")
                configField = configsClass.getField("EASY_PLACE_MODE")
                // The getter is resolved on the field's declared type, so any option class with a
                // no-argument getBooleanValue works.
                getterMethod = configField!!.type.getMethod("getBooleanValue")
                available = true
            } catch (e: Throwable) {
                available = false
                println("[$MOD_ID] Failed to hook Litematica config: ${e.message}")
            }
        }

        private fun isEasyPlaceActive(): Boolean {
            if (!available) return false
            return try {
                // A null receiver reads the static field.
                val configObj = configField!!.get(null)
                getterMethod!!.invoke(configObj) as Boolean
            } catch (_: Throwable) {
                // Any reflective failure during rendering hides the label instead of breaking the
                // HUD pass.
                false
            }
        }
    }

    override fun onInitializeClient() {
        // Hook Litematica reflection only if Litematica is installed
        if (FabricLoader.getInstance().isModLoaded("litematica")) {
            hookLitematica()
        }

        // Register keybind category
        val category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"))

        // Register keybind: Shift + minus key to open config screen (GLFW 45 = minus)
        openConfigKey = KeyMappingHelper.registerKeyMapping(
            KeyMapping(
                "key.$MOD_ID.open_config",
                InputConstants.Type.KEYBOARD,
                45,
                category,
            )
        )

        // Handle keybind press on client tick
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client ->
            while (openConfigKey.consumeClick()) {
                // Open only when Shift is held
                if (client.hasShiftDown()) {
                    // Every queued press is drained by the loop; presses made without Shift are
                    // consumed and ignored, and the screen opens with no parent.
                    client.gui.setScreen(IndicatorConfigScreen(null))
                }
            }
        })

        // Register HUD indicator element
        HudElementRegistry.addLast(
            Identifier.fromNamespaceAndPath(MOD_ID, "easy_place_indicator"),
        ) { graphics: GuiGraphicsExtractor, _ ->
            if (isEasyPlaceActive()) {
                val client = Minecraft.getInstance()
                // The color is read from ConfigManager.config on every frame, so a replaced or
                // edited config takes effect on the next frame.
                graphics.text(
                    client.font,
                    "Easy Place: ON",
                    4, 4,
                    ConfigManager.config.colorArgb(),
                    true,
                )
            }
        }
    }
}
