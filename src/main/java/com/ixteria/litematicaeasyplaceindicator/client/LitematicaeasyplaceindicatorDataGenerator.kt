/*
 * Data generation entrypoint that creates one pack and adds no providers to it, so a data
 * generation run writes no generated content.
 */
package com.ixteria.litematicaeasyplaceindicator.client

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

/**
 * Data generator entrypoint.
 */
class LitematicaeasyplaceindicatorDataGenerator : DataGeneratorEntrypoint {
    override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator) {
        fabricDataGenerator.createPack()
        // No providers registered
    }
}
