/*
 * Client-only renderer that draws a ShadowClone with ShadowCloneEntityModel and adds a class_989
 * feature. Each frame it chooses the texture from the clone's owner.
 */
package valbetor.regresources.entity.renderer

import valbetor.regresources.entity.ShadowClone
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1068
import net.minecraft.class_1309
import net.minecraft.class_2960
import net.minecraft.class_5602
import net.minecraft.class_5617
import net.minecraft.class_742
import net.minecraft.class_927
import net.minecraft.class_989

@Environment(value = EnvType.CLIENT)
class ShadowCloneEntityRenderer(ctx: class_5617.class_5618, slim: Boolean):
    class_927<ShadowClone, ShadowCloneEntityModel>(
        ctx, ShadowCloneEntityModel(
            ctx.method_32167(if (slim) class_5602.field_27581 else class_5602.field_27577), slim
        ), 0.5f
    ) {

    init {
        method_4046(class_989(this, ctx.method_43338()))
    }

    /**
     * A null entity or owner falls back to class_1068.method_4649. A non-null owner that isn't a
     * class_742 makes the cast throw ClassCastException.
     */
    override fun method_3931(entity: ShadowClone?): class_2960? {
        val owner: class_1309? = entity?.method_35057()
        if (owner == null) {
            return class_1068.method_4649()
        }

        // The clone takes on its owner's skin
        return (owner as class_742).method_3117()
    }
}
