// Stand-ins for Fabric API's data generation: the entrypoint, and a generator keeping its packs.
package net.fabricmc.fabric.api.datagen.v1

interface DataGeneratorEntrypoint {
    fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator)
}

class FabricDataGenerator {
    val packs = mutableListOf<Pack>()

    fun createPack() = Pack().also { packs += it }

    class Pack {
        val providers = mutableListOf<Any>()
    }
}
