/*
 * Tests the Regresources mod against the stubbed game. Each test instance's setup runs the mod's
 * entrypoints through Host.start. The tests then check the registrations, the bticks and
 * shadowclone commands, injection use and hits, and the shadow clone's goals, lifetime, breeding,
 * death and renderer. Budded ticks live in a component map keyed by player object, so they start
 * at 0 for the new Steve and Alex that each test instance creates.
 */
package valbetor.regresources

import com.mojang.brigadier.CommandSyntaxException
import net.fabricmc.fabric.api.`object`.builder.v1.entity.*
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.fabricmc.loader.impl.launch.Host
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import valbetor.regresources.ModItems.*
import valbetor.regresources.entity.ShadowClone
import xyz.amymialee.amarite.cca.BuddingComponent

class JobsTest {
    /**
     * JUnit builds a new instance for each test, so the entrypoints run again and the dispatcher
     * holds their commands plus the host's kill command.
     */
    private val commands = Host.start()
    private val world = class_3218()
    /**
     * Steve has permission level 2 and Alex the default 0, and the command tests expect calls made
     * as Alex to throw.
     */
    private val steve = class_3222(world, "Steve", 2)
    private val alex = class_3222(world, "Alex")
    private val hand = class_1268.field_5808
    private fun clone(w: class_1937 = world) = ShadowClone(Regresources.SHADOW_CLONE, w)
    private fun owned() = clone().apply { method_6170(steve); world.method_8649(this) }
    /**
     * Gives the command's int result paired with the feedback texts. A null player makes a console
     * source, which the stub's permission check treats as level 4.
     */
    private fun run(line: String, player: class_3222? = null) = class_2168(world, player).let { commands.execute(line, it) to it.feedback.map { it.string } }
    private fun ticks(player: class_1657) = BuddingComponent.get(player).buddedTicks
    private fun id(path: String) = class_2960("regresources", path)

    @Test fun loading() {
        val items = listOf(EMPTY_INJECTION, AMARITE_INJECTION, ZINC_INJECTION, MILK_INJECTION)
        assertEquals(items, listOf("", "_amarite", "_zinc", "_milk").map { class_7923.field_41178.entries[id("injection$it")] })
        assertEquals(listOf(64, 1, 1, 1), items.map { it.maxCount })
        val group = class_7923.field_44687.entries[id("injections")]!!
        assertEquals(listOf(items, EMPTY_INJECTION, "itemgroup.regresources.injections"), listOf(group.entries(), group.icon.get().item, group.title.string))
        val type = class_7923.field_41177.entries[id("shadow_clone")]!!
        assertEquals(listOf(class_1311.field_6294, false, false), listOf(type.group, type.saved, type.summonable))
        assertEquals(mapOf("generic.movement_speed" to 0.4, "generic.max_health" to 18.0, "generic.attack_damage" to 2.0), FabricDefaultAttributeRegistry.attributes[type]!!.values)
    }

    @Test fun bticks() {
        assertEquals(1 to listOf("Steve now has 5 amount of budded ticks."), run("bticks set Steve 5"))
        assertEquals(1 to listOf("Steve has 5 amount of budded ticks."), run("bticks get Steve"))
        for (bad in listOf("bticks get Nobody", "bticks set Steve five")) assertThrows(CommandSyntaxException::class.java) { run(bad) }
        assertThrows(CommandSyntaxException::class.java) { run("bticks set Steve 6", alex) }
    }

    @Test fun shadowclone() {
        assertEquals(listOf(0, 0), listOf(run("shadowclone").first, world.entities.size))
        steve.method_33574(class_243(1.0, 2.0, 3.0))
        assertThrows(CommandSyntaxException::class.java) { run("shadowclone", alex) }
        run("shadowclone", steve)
        val clone = world.entities.single() as ShadowClone
        assertEquals(listOf(steve.method_19538(), steve.method_5667(), true), listOf(clone.method_19538(), clone.method_6139(), clone.tamed))
        assertEquals(6000, world.particles.size)
        // Each particle lies 1.5 blocks from (1, 3, 3), one block above Steve, because 1.5 squared
        // is 2.25 (checked to within 1e-9).
        world.particles.forEach { assertEquals(2.25, (it.x - 1) * (it.x - 1) + (it.y - 3) * (it.y - 3) + (it.z - 3) * (it.z - 3), 1e-9) }
    }

    @Test fun use() {
        steve.effects.add("poison")
        // Poison is added first so the last check can show that the uses cleared effects. The
        // ticks go to 12000 for amarite, then back to 0 for zinc and for milk.
        for ((item, ticks) in listOf(AMARITE_INJECTION to 12000, ZINC_INJECTION to 0, MILK_INJECTION to 0)) {
            val used = item.method_7836(world, steve, hand)
            assertEquals(listOf(ticks, class_1269.field_21466, EMPTY_INJECTION), listOf(ticks(steve), used.result, used.value!!.item))
        }
        assertTrue(steve.effects.isEmpty())
        assertEquals(List(3) { steve to class_3417.field_20606 }, world.sounds)
        // In a client-side world (the true flag), the use must give pass, leave the held stack as
        // it was and give no ticks.
        val alex = class_742(class_1937(true), "Alex").apply { method_6122(hand, AMARITE_INJECTION.method_7854()) }
        val used = AMARITE_INJECTION.method_7836(alex.method_37908(), alex, hand)
        assertEquals(listOf(class_1269.field_5811, alex.method_5998(hand), 0), listOf(used.result, used.value, ticks(alex)))
    }

    @Test fun hit() {
        val injection = AMARITE_INJECTION.method_7854().also { steve.method_6122(hand, it) }
        AMARITE_INJECTION.method_7873(injection, owned(), steve)
        assertSame(injection, steve.method_5998(hand))
        // Hitting the owned clone keeps the very same stack in hand, while hitting Alex gives him
        // 12000 ticks and swaps in an empty injection.
        AMARITE_INJECTION.method_7873(injection, alex, steve)
        assertEquals(listOf(12000, EMPTY_INJECTION), listOf(ticks(alex), steve.method_5998(hand)!!.item))
    }

    @Test fun ai() = with(owned()) {
        // Lists the priority and class name of each goal in both selectors, in the order the clone
        // added them.
        assertEquals("1 class_1347 2 class_1386 4 class_1359 5 class_1366 6 class_1350 10 class_1361 10 class_1376 1 class_1403 2 class_1406",
            (field_6201.goals + field_6185.goals).joinToString(" ") { "${it.first} ${it.second.javaClass.simpleName}" })
        method_5980(steve)
        // Interacting as Alex keeps the target, and interacting as the owner Steve clears it.
        method_5992(alex, hand)
        assertEquals(steve, target)
        method_5992(steve, hand)
        assertNull(target)
    }

    @Test fun lifetime() = with(owned()) {
        // The clone survives exactly 6000 ticks and is removed on the 6001st.
        repeat(6000) { method_5773() }
        assertFalse(removed)
        method_5773()
        assertTrue(removed)
    }

    @Test fun breeding() {
        // A tamed parent gives a wolf owned and tamed by Steve, and an untamed one gives an
        // untamed wolf.
        for ((parent, owner) in listOf(owned() to steve.method_5667(), clone() to null)) {
            val child = parent.method_5613(world, parent) as class_1493
            assertEquals(listOf(owner, owner != null), listOf(child.method_6139(), child.tamed))
        }
    }

    @Test fun death() {
        val wolf = class_1299.field_6055.method_5883(world)!!.apply { method_6170(steve); world.method_8649(this) }
        owned().method_5768()
        assertEquals(listOf(wolf), world.entities)
        // Killing the clone removes it without messaging its owner, while the wolf's death does
        // reach Steve.
        assertTrue(steve.messages.isEmpty())
        wolf.method_5768()
        assertEquals(listOf("wolf died"), steve.messages.map { it.string })
    }

    @Test fun renderer() {
        val renderer = EntityRendererRegistry.renderers[Regresources.SHADOW_CLONE]!!.create(class_5617.class_5618()) as class_927<ShadowClone, class_591<*>>
        assertEquals(listOf(false, 1), listOf(renderer.model.thinArms, renderer.features.size))
        val clone = clone(class_1937(true))
        // With no owner the clone gets the default texture, and once owned by a client player it
        // uses that player's skin.
        assertEquals(class_1068.method_4649(), renderer.method_3931(clone))
        clone.method_6170(class_742(clone.method_37908(), "Alex"))
        assertEquals(class_2960("minecraft", "skins/Alex"), renderer.method_3931(clone))
        assertEquals(64 to 64, EntityModelLayerRegistry.layers[class_5601(id("shadow_clone"), "main")]!!.get().let { it.width to it.height })
    }
}
