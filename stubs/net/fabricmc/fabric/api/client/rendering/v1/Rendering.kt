// Stand-in for Fabric API's client rendering registries.
package net.fabricmc.fabric.api.client.rendering.v1

import java.util.function.Supplier
import net.minecraft.*

object EntityRendererRegistry {
    val renderers = HashMap<class_1299<*>, class_5617>()
    @JvmStatic fun register(type: class_1299<*>, factory: class_5617) { renderers[type] = factory }
}

object EntityModelLayerRegistry {
    val layers = HashMap<class_5601, Supplier<class_5607>>()
    /**
     * Takes a Supplier, unlike Fabric's provider interface.
     */
    @JvmStatic fun registerModelLayer(layer: class_5601, provider: Supplier<class_5607>) { layers[layer] = provider }
}
