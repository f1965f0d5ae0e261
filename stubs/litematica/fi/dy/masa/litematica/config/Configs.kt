// Stand-in for Litematica's configs: only the Easy Place switch, from the system property litematica.easyPlaceMode.
package fi.dy.masa.litematica.config

object Configs {
    object Generic {
        @JvmField
        val EASY_PLACE_MODE = ConfigBoolean("litematica.easyPlaceMode")
    }
}

class ConfigBoolean(private val property: String) {
    fun getBooleanValue() = java.lang.Boolean.getBoolean(property)
}
