/*
 * Client-only model for ShadowClone that passes its root part and arm flag straight to class_591.
 * The companion builds 64×64 texture data from class_591's mesh.
 */
package valbetor.regresources.entity.renderer

import valbetor.regresources.entity.ShadowClone
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_5605
import net.minecraft.class_5607
import net.minecraft.class_591
import net.minecraft.class_630

@Environment(value = EnvType.CLIENT)
class ShadowCloneEntityModel(root: class_630, thinArms: Boolean) : class_591<ShadowClone>(root, thinArms) {
    @Environment(value = EnvType.CLIENT)
    companion object {
        fun getTexturedModelData(): class_5607 {
            // The mesh's arm flag is fixed at false, whatever thinArms the model is later built
            // with.
            val modelData = class_591.method_32028(class_5605.field_27715, false)
            return class_5607.method_32110(modelData, 64, 64)
        }
    }


}
