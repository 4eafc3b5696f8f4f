/*
 * An item that applies one InjectionTypes effect to the player who uses it, or to another player
 * it is hit on, and then leaves an empty injection behind. Both paths share process, which sets
 * the budded ticks or calls method_6012 and then plays a sound at the affected player. The effect
 * only runs when the world's field_9236 flag is false.
 */
package valbetor.regresources.items;

import valbetor.regresources.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import xyz.amymialee.amarite.cca.BuddingComponent;

public class ConsumableInjection extends class_1792 {
    private final InjectionTypes type;

    public ConsumableInjection(class_1792.class_1793 settings, InjectionTypes type) {
        super(settings.method_7889(1));
        this.type = type;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // When field_9236 is set, the held stack is returned unchanged through method_22430 and
        // nothing is applied. Only the other branch runs the effect and hands back a fresh empty
        // injection through method_22428.
        if (world.field_9236) {
            return class_1271.method_22430(user.method_5998(hand));
        } else {
            process(user);
            // The used injection is replaced by an empty one
            return class_1271.method_22428(ModItems.EMPTY_INJECTION.method_7854());
        }
    }

    private void process(class_1657 user) {
        switch (type) {
            // AMARITE sets the budded ticks to 12000 and ZINC sets them to 0, overwriting the
            // count rather than adding to it. MILK leaves the component alone and calls
            // method_6012 on the player.
            case AMARITE -> BuddingComponent.get(user).setBuddedTicks(12000);
            case ZINC -> BuddingComponent.get(user).setBuddedTicks(0);
            case MILK -> {
                user.method_6012();
            }
        }
        // The sound plays for every type at volume 1 and pitch 1, at the affected player, so on a
        // hit it comes from the target, not the attacker.
        user.method_37908().method_43129(null, user, class_3417.field_20606, class_3419.field_15250, 1, 1);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only a player attacker hitting another player, with field_9236 false, triggers the
        // effect; the attacker's class_1268.field_5808 hand then gets an empty injection. Every
        // path returns true.
        if (attacker instanceof class_1657 user) {
            if (!user.method_37908().field_9236 && target instanceof class_1657 otherPlayer) {
                process(otherPlayer);
                user.method_6122(class_1268.field_5808, ModItems.EMPTY_INJECTION.method_7854());
                return true;
            }
        }

        return true;
    }
}
