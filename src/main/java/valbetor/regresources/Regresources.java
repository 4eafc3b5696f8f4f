/*
 * Sets up the mod at startup: it registers the shadow clone entity type, the items and item group,
 * the clone's default attributes, and two commands. The entity type is a static field, so it is
 * registered when the class loads, before onInitialize uses it for attributes and spawning. The
 * bticks command reads or writes a player's budded ticks through BuddingComponent. The shadowclone
 * command spawns a clone tied to the calling player, with a particle sphere around them. Commands
 * are added inside a callback, so their registration runs when that callback fires, not during
 * onInitialize itself.
 */
package valbetor.regresources;

import valbetor.regresources.entity.ShadowClone;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import me.emafire003.dev.particleanimationlib.effects.SphereEffect;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2300;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.amymialee.amarite.cca.BuddingComponent;

public class Regresources implements ModInitializer {
    public static final String MOD_ID = "regresources";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * ShadowClone::new is the factory the type uses to create instances. The same "shadow_clone"
     * id is used for the registry key and for the builder's final call.
     */
    public static final class_1299<ShadowClone> SHADOW_CLONE = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_43902(MOD_ID, "shadow_clone"),
            class_1299.class_1300.<ShadowClone>method_5903(ShadowClone::new, class_1311.field_6294).method_5901().method_5904().method_5905("shadow_clone")
    );

    @Override
    public void onInitialize() {
        LOGGER.info("waborgus");

        ModItems.initialize();

        // Ties the attribute set from ShadowClone's companion to SHADOW_CLONE, the same type the
        // shadowclone command passes to the ShadowClone constructor.
        FabricDefaultAttributeRegistry.register(SHADOW_CLONE, ShadowClone.Companion.createShadowCloneAttributes());

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // A bare "bticks" literal with no executes. The next registration adds get and set
            // under the same name, and Brigadier merges the two into one literal node.
            dispatcher.register(
                    class_2170.method_9247("bticks")
            );

            dispatcher.register(
                    class_2170.method_9247("bticks")
                            .then(class_2170.method_9247("get")
                                    .then(class_2170.method_9244("playername", class_2186.method_9305())
                                            .executes(context -> {
                                                // The selector argument is resolved against the
                                                // command source to a single player.
                                                class_3222 player = context.getArgument("playername", class_2300.class).method_9811(context.getSource());
                                                // The count is read by writing the component into a
                                                // fresh compound and reading its "buddedTicks" key,
                                                // so this depends on that key name matching what
                                                // writeToNbt writes.
                                                class_2487 nbt = new class_2487();
                                                BuddingComponent.get(player).writeToNbt(nbt);
                                                int buddedTicks = nbt.method_10550("buddedTicks");
                                                context.getSource().method_9226(() -> class_2561.method_43470(player.method_5476().getString()+" has "+buddedTicks+" amount of budded ticks."), false);
                                                // Returning 1 reports one success to the dispatcher.
                                                return 1;
                                            })))
                            .then(class_2170.method_9247("set").requires(source -> source.method_9259(2))
                            .then(class_2170.method_9244("playername", class_2186.method_9305())
                            .then(class_2170.method_9244("buddedticks", IntegerArgumentType.integer())
                            .executes(context -> {
                                        // Only the set branch is gated by method_9259(2). Get has
                                        // no requirement, so any source can read another player's
                                        // count.
                                        class_3222 player =
                                                context.getArgument("playername", class_2300.class).method_9811(context.getSource());
                                        Integer buddedTicks =
                                                context.getArgument("buddedticks", Integer.class);
                                        // The value is passed on as typed:
                                        // IntegerArgumentType.integer() has no bounds, so negative
                                        // numbers reach setBuddedTicks unchanged.
                                        BuddingComponent.get(player).setBuddedTicks(buddedTicks);
                                        // The message uses the captured argument, so it reports
                                        // the requested value rather than reading the component
                                        // back.
                                        context.getSource().method_9226(() -> class_2561.method_43470(player.method_5476().getString()+" now has "+buddedTicks+" amount of budded ticks."), false);
                                        return 1;
                                    })
                            )
                            )));

            // Gated by the same method_9259(2) check as the set branch.
            dispatcher.register(class_2170.method_9247("shadowclone").requires(source -> source.method_9259(2)).executes(context -> {
                class_2168 source = context.getSource();
                class_3218 world = source.method_9225();
                // When the source has no player, method_44023 gives null; the command then returns
                // 0 and spawns nothing.
                class_3222 player = source.method_44023();
                if (player == null) {
                    return 0;
                }
                // The clone is built with the registered SHADOW_CLONE type in the sender's world.
                // It is placed at the player's position and given the player through method_6170
                // before it is added to the world.
                ShadowClone clone = new ShadowClone(SHADOW_CLONE, world);
                clone.method_33574(player.method_19538());
                clone.method_6170(player);

                // The sphere is centred 1.0 above the player's position, so a player at y 64 gives
                // a centre at y 65. runFor(2.0) then starts the effect.
                SphereEffect effect = new SphereEffect(world.method_8410(), class_2398.field_28478, player.method_19538().method_1031(0.0, 1.0, 0.0),
                        150, 1.5);
                effect.runFor(2.0);

                // Spawning comes last, after position and owner are set, so the clone enters the
                // world already placed at the player.
                world.method_8649(clone);
                return 1;
            }));
        });
    }
}
