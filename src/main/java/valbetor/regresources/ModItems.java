/*
 * Creates and registers the mod's items under the "regresources" namespace and builds an item
 * group that lists them. Each static field calls register while the class loads, so the items
 * exist as soon as ModItems is first used. initialize then registers the group, whose icon and
 * entries read those same fields. The group lists the entries in the order of the four entries
 * calls, starting with the empty injection.
 */
package valbetor.regresources;

import valbetor.regresources.items.ConsumableInjection;
import valbetor.regresources.items.InjectionTypes;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * The plain injection that ConsumableInjection returns after its effect is applied, so it has
     * to be registered before any filled injection is used.
     */
    public static final class_1792 EMPTY_INJECTION = register(new class_1792(new FabricItemSettings()), "injection");

    /**
     * The filled injections share one class and differ only in the InjectionTypes value, which
     * decides what process does.
     */
    public static final class_1792 AMARITE_INJECTION = register(new ConsumableInjection(new FabricItemSettings(), InjectionTypes.AMARITE), "injection_amarite");
    public static final class_1792 ZINC_INJECTION = register(new ConsumableInjection(new FabricItemSettings(), InjectionTypes.ZINC), "injection_zinc");
    public static final class_1792 MILK_INJECTION = register(new ConsumableInjection(new FabricItemSettings(), InjectionTypes.MILK), "injection_milk");

    /**
     * The icon and the entries are given as lambdas, so they read the item fields when the group
     * asks for them, not while this field is built.
     */
    public static final class_1761 REGALITY_RESOURCES_GROUP = FabricItemGroup.builder()
            .method_47320(() -> ModItems.EMPTY_INJECTION.method_7854())
            .method_47321(class_2561.method_43471("itemgroup.regresources.injections"))
            .method_47317((context, entries) -> {
                entries.method_45421(ModItems.EMPTY_INJECTION);
                entries.method_45421(ModItems.AMARITE_INJECTION);
                entries.method_45421(ModItems.ZINC_INJECTION);
                entries.method_45421(ModItems.MILK_INJECTION);
            }).method_47324();

    /**
     * Called from Regresources.onInitialize. Touching ModItems here runs its static initializers
     * in source order, so the items are registered before the group is.
     */
    public static void initialize() {
        class_2378.method_10230(class_7923.field_44687, new class_2960("regresources", "injections"), REGALITY_RESOURCES_GROUP);
    }

    /**
     * Returns what the registry call returns, so fields can be assigned from it directly. The id
     * becomes the path under "regresources": "injection_zinc" gives regresources:injection_zinc.
     */
    public static class_1792 register(class_1792 item, String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("regresources", id), item);
    }
}
