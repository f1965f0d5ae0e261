package com.ixteria.litematicaeasyplaceindicator.client.config

import kotlinx.serialization.Serializable

/**
 * Mod configuration: the indicator text color as an ARGB hex string,
 * used by the HUD renderer.
 *
 * Persisted as `litematicaeasyplaceindicator.json` in the config directory.
 */
@Serializable
data class IndicatorConfig(
    var colorHex: String = "FFFFAA00",
) {
    /**
     * Parsed as Long because FFFFAA00 exceeds Int range. toInt keeps the low 32 bits, and non-hex
     * input throws.
     */
    fun colorArgb(): Int = colorHex.toLong(16).toInt()
}
