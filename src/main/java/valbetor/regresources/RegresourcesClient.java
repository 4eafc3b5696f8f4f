/*
 * Client-only setup that links the shadow clone entity type to its renderer and registers the
 * model layer that supplies its textured model data. The layer id reuses the mod id and
 * "shadow_clone", the same pair used for the entity's registry id, with "main" as the layer name.
 */
package valbetor.regresources;

import valbetor.regresources.entity.renderer.ShadowCloneEntityModel;
import valbetor.regresources.entity.renderer.ShadowCloneEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class RegresourcesClient implements ClientModInitializer {
    public static final class_5601 MODEL_SHADOW_CLONE_LAYER = new class_5601(class_2960.method_43902(Regresources.MOD_ID, "shadow_clone"), "main");

    @Override
    public void onInitializeClient() {
        // Each renderer is created through this factory with the given context and false as its
        // second argument.
        EntityRendererRegistry.register(Regresources.SHADOW_CLONE, (ctx) -> new ShadowCloneEntityRenderer(ctx, false));
        // The model data comes from ShadowCloneEntityModel's companion and is registered under the
        // same layer constant.
        EntityModelLayerRegistry.registerModelLayer(MODEL_SHADOW_CLONE_LAYER, ShadowCloneEntityModel.Companion::getTexturedModelData);
    }
}
