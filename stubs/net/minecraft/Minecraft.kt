// Plain stand-in for Minecraft 1.20.1, under its intermediary names; Entity and MobEntity fold into others.
package net.minecraft

import com.mojang.brigadier.*
import com.mojang.brigadier.arguments.ArgumentType
import java.util.UUID
import java.util.function.Supplier

data class class_2960(val namespace: String, val path: String) {
    companion object { @JvmStatic fun method_43902(namespace: String, path: String) = class_2960(namespace, path) }
}

class class_2561(val string: String) {
    companion object {
        @JvmStatic fun method_43470(text: String) = class_2561(text)
        /**
         * Translatable text keeps the key itself as its string, whereas Minecraft looks the key up
         * in the loaded language and falls back to the key.
         */
        @JvmStatic fun method_43471(key: String) = class_2561(key)
    }
}

class class_2378<T> {
    val entries = LinkedHashMap<class_2960, T>()
    companion object {
        @JvmStatic fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T = entry.also { registry.entries[id] = it }
    }
}

object class_7923 {
    @JvmField val field_41178 = class_2378<class_1792>()
    @JvmField val field_44687 = class_2378<class_1761>()
    @JvmField val field_41177 = class_2378<class_1299<*>>()
}

open class class_1792(settings: class_1793) {
    val maxCount = settings.maxCount
    fun method_7854() = class_1799(this)
    open fun method_7836(world: class_1937, user: class_1657, hand: class_1268) = class_1271.method_22430(user.method_5998(hand))
    open fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309) = false
    open class class_1793 {
        var maxCount = 64
        fun method_7889(count: Int) = apply { maxCount = count }
    }
}

class class_1799(val item: class_1792)

class class_1761(val icon: Supplier<class_1799>, val title: class_2561, private val collector: class_7914) {
    fun entries() = ArrayList<class_1792>().also { collector.accept(null, it::add) }

    class class_7913 {
        private lateinit var icon: Supplier<class_1799>
        private lateinit var title: class_2561
        private lateinit var collector: class_7914
        fun method_47320(icon: Supplier<class_1799>) = apply { this.icon = icon }
        fun method_47321(title: class_2561) = apply { this.title = title }
        fun method_47317(collector: class_7914) = apply { this.collector = collector }
        fun method_47324() = class_1761(icon, title, collector)
    }
    fun interface class_7914 { fun accept(context: Any?, entries: class_7704) }
    fun interface class_7704 { fun method_45421(item: class_1792) }
}

enum class class_1268 { field_5808 }
enum class class_1269 { field_5811, field_21466 }
enum class class_1311 { field_6294 }
enum class class_3419 { field_15250 }
class class_3414
object class_3417 { @JvmField val field_20606 = class_3414() }
class class_2394
object class_2398 { @JvmField val field_28478 = class_2394() }
class class_1282

class class_1271<T>(val result: class_1269, val value: T) {
    companion object {
        @JvmStatic fun <T> method_22430(value: T) = class_1271(class_1269.field_5811, value)
        @JvmStatic fun <T> method_22428(value: T) = class_1271(class_1269.field_21466, value)
    }
}

data class class_243(val x: Double, val y: Double, val z: Double) {
    fun method_1031(dx: Double, dy: Double, dz: Double) = class_243(x + dx, y + dy, z + dz)
}

class class_2487 {
    private val ints = HashMap<String, Int>()
    fun method_10569(key: String, value: Int) { ints[key] = value }
    fun method_10550(key: String) = ints[key] ?: 0
}

interface class_1924

open class class_1937(@JvmField val field_9236: Boolean) : class_1924 {
    val players = ArrayList<class_1657>()
    val entities = ArrayList<class_1309>()
    val sounds = ArrayList<Pair<class_1309, class_3414>>()
    fun method_8649(entity: class_1309) = entities.add(entity)
    fun method_43129(except: class_1657?, from: class_1309, sound: class_3414, category: class_3419, volume: Float, pitch: Float) =
        sounds.add(from to sound)
}

class class_3218 : class_1937(false) {
    val particles = ArrayList<class_243>()
    fun method_8410() = this
    /**
     * Records count copies of the exact point and ignores the deltas and speed, whereas Minecraft
     * sends the particles to nearby players, whose clients spread them by the deltas.
     */
    fun method_14199(particle: class_2394, x: Double, y: Double, z: Double, count: Int, dx: Double, dy: Double, dz: Double, speed: Double) =
        repeat(count) { particles.add(class_243(x, y, z)) }
}

open class class_1309(type: class_1299<*>?, private val world: class_1937, val name: String = type?.id ?: "") {
    private val uuid = UUID.randomUUID()
    private var pos = class_243(0.0, 0.0, 0.0)
    private val hands = HashMap<class_1268, class_1799>()
    val effects = ArrayList<Any>()
    var removed = false
    fun method_5667(): UUID = uuid
    fun method_37908() = world
    fun method_5476() = class_2561.method_43470(name)
    fun method_19538() = pos
    fun method_33574(pos: class_243) { this.pos = pos }
    fun method_5998(hand: class_1268) = hands[hand]
    fun method_6122(hand: class_1268, stack: class_1799) { hands[hand] = stack }
    fun method_6012() = effects.clear()
    open fun method_5773() = method_6007()
    open fun method_6007() {}
    fun method_6119() {}
    fun method_5768() = method_6078(class_1282())
    /**
     * Death removes the entity from the world at once, whereas in Minecraft a living entity that
     * dies stays until its death animation ends.
     */
    open fun method_6078(source: class_1282) {
        removed = true
        world.entities.remove(this)
    }
}

open class class_1657(world: class_1937, name: String) : class_1309(null, world, name) {
    val messages = ArrayList<class_2561>()
    init { world.players.add(this) }
}

class class_3222(world: class_3218, name: String, val permissionLevel: Int = 0) : class_1657(world, name)

class class_1355 {
    val goals = ArrayList<Pair<Int, Any>>()
    fun method_6277(priority: Int, goal: Any) { goals.add(priority to goal) }
}

open class class_1296(type: class_1299<*>, world: class_1937) : class_1309(type, world) {
    @JvmField val field_6201 = class_1355()
    @JvmField val field_6185 = class_1355()
    var target: class_1309? = null
    init { method_5959() }
    open fun method_5959() {}
    fun method_5980(target: class_1309?) { this.target = target }
    open fun method_5992(player: class_1657?, hand: class_1268?): class_1269? = class_1269.field_5811
    open fun method_5613(world: class_3218?, entity: class_1296?): class_1296? = null
}

open class class_1429(type: class_1299<*>, world: class_1937) : class_1296(type, world)

open class class_1321(type: class_1299<*>, world: class_1937) : class_1429(type, world) {
    private var owner: UUID? = null
    var tamed = false
    fun method_6139() = owner
    fun method_6174(owner: UUID?) { this.owner = owner }
    fun method_6173(tamed: Boolean) { this.tamed = tamed }
    fun method_6170(player: class_1657) = method_6174(player.method_5667()).also { tamed = true }
    fun method_35057(): class_1309? = method_37908().players.find { it.method_5667() == owner }
    open fun method_48926(): class_1924? = method_37908()
    override fun method_6078(source: class_1282) {
        (method_35057() as? class_1657)?.messages?.add(class_2561.method_43470("$name died"))
        super.method_6078(source)
    }
    companion object { @JvmStatic fun method_26828() = class_5132.class_5133() }
}

class class_1493(type: class_1299<*>, world: class_1937) : class_1321(type, world)

class class_1299<T>(private val factory: class_4049<T>, val group: class_1311, val saved: Boolean, val summonable: Boolean, val id: String) {
    fun method_5883(world: class_1937?): T? = factory.create(this, world!!)
    fun interface class_4049<T> { fun create(type: class_1299<T>, world: class_1937): T }
    class class_1300<T>(private val factory: class_4049<T>, private val group: class_1311) {
        private var saved = true
        private var summonable = true
        fun method_5901() = apply { summonable = false }
        fun method_5904() = apply { saved = false }
        fun method_5905(id: String) = class_1299(factory, group, saved, summonable, id)
        companion object { @JvmStatic fun <T> method_5903(factory: class_4049<T>, group: class_1311) = class_1300(factory, group) }
    }
    companion object { @JvmField val field_6055 = class_1300<class_1493>(::class_1493, class_1311.field_6294).method_5905("wolf") }
}

class class_5132 {
    class class_5133 {
        val values = HashMap<String, Double>()
        fun method_26868(attribute: String, value: Double) = apply { values[attribute] = value }
    }
}

object class_5134 {
    @JvmField val field_23719 = "generic.movement_speed"
    @JvmField val field_23716 = "generic.max_health"
    @JvmField val field_23721 = "generic.attack_damage"
}

// Goals: the stand-in runs no AI.
class class_1347(vararg settings: Any)
class class_1386(vararg settings: Any)
class class_1359(vararg settings: Any)
class class_1366(vararg settings: Any)
class class_1350(vararg settings: Any)
class class_1361(vararg settings: Any)
class class_1376(vararg settings: Any)
class class_1403(vararg settings: Any)
class class_1406(vararg settings: Any)

class class_2168(private val world: class_3218, private val player: class_3222?) {
    val feedback = ArrayList<class_2561>()
    fun method_9225() = world
    fun method_44023() = player
    fun method_9259(level: Int) = (player?.permissionLevel ?: 4) >= level
    fun method_9226(text: Supplier<class_2561>, broadcast: Boolean) { feedback.add(text.get()) }
}

object class_2170 {
    @JvmStatic fun method_9247(name: String) = ArgumentBuilder<class_2168>(name, null)
    @JvmStatic fun <T> method_9244(name: String, type: ArgumentType<T>) = ArgumentBuilder<class_2168>(name, type)
}

object class_2186 : ArgumentType<class_2300> {
    /**
     * Every word becomes a player-name selector, whereas Minecraft's entity argument also reads
     * @-selectors and UUIDs.
     */
    override fun parse(word: String) = class_2300(word)
    @JvmStatic fun method_9305() = this
}

class class_2300(private val name: String) {
    @Throws(CommandSyntaxException::class)
    fun method_9811(source: class_2168) = source.method_9225().players.filterIsInstance<class_3222>().find { it.name == name }
        ?: throw CommandSyntaxException("No player was found")
}
