/*
 * A mixin into class_1321 that gives ShadowClone its own death path: for shadow clones it calls
 * the class_1429 death method directly and cancels class_1321's own handling. It also adds a
 * method_5613 override to the target class that always returns null.
 */
package valbetor.regresources.mixin;

import valbetor.regresources.entity.ShadowClone;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1321.class)
public class ShadowCloneTameableEntityMixin extends class_1429 {
    /**
     * This constructor exists only so the class can extend class_1429 and compile.
     */
    protected ShadowCloneTameableEntityMixin(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
    }

    // Shadow clones skip the tameable death handling and use the plain entity death logic
    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
    public void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // Casting to Object lets instanceof test the runtime entity; other class_1321 entities
        // fall through to their normal handling.
        if ((Object) this instanceof ShadowClone) {
            // Here super resolves to class_1429's method_6078, which skips class_1321's body.
            // Cancelling stops that body from running afterwards.
            super.method_6078(damageSource);
            ci.cancel();
        }
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Returns null whatever world and entity are passed.
        return null;
    }
}
