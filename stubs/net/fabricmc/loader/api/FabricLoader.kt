// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the classpath.
package net.fabricmc.loader.api

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class FabricLoader private constructor() {
    /**
     * This stub lets the game directory be reassigned, whereas Fabric Loader fixes it at launch
     * and only offers a getter.
     */
    var gameDir: Path = Path.of(".")

    val configDir: Path get() = Files.createDirectories(gameDir.resolve("config"))

    private val mods = javaClass.classLoader.getResources("fabric.mod.json").toList()
        .map { Json.parseToJsonElement(it.readText()).jsonObject }

    fun isModLoaded(id: String) = mods.any { it["id"]?.jsonPrimitive?.content == id }

    fun <T> getEntrypoints(key: String, type: Class<T>): List<T> = mods.flatMap { mod ->
        mod["entrypoints"]?.jsonObject?.get(key)?.jsonArray.orEmpty().map {
            type.cast(Class.forName(it.jsonPrimitive.content).getDeclaredConstructor().newInstance())
        }
    }

    companion object {
        private val instance = FabricLoader()

        fun getInstance() = instance
    }
}
