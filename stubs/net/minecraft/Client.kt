// Plain stand-in for Minecraft 1.20.1's client side, under its intermediary names.
package net.minecraft

data class class_5601(val id: class_2960, val name: String)

object class_5602 {
    @JvmField val field_27577 = class_5601(class_2960("minecraft", "player"), "main")
    @JvmField val field_27581 = class_5601(class_2960("minecraft", "player_slim"), "main")
}

class class_630(layer: class_5601)
class class_759
class class_5605 { companion object { @JvmField val field_27715 = class_5605() } }
class class_5609(slim: Boolean)

class class_5607(data: class_5609, val width: Int, val height: Int) {
    companion object { @JvmStatic fun method_32110(data: class_5609, width: Int, height: Int) = class_5607(data, width, height) }
}

open class class_591<T>(root: class_630, val thinArms: Boolean) {
    companion object { @JvmStatic fun method_32028(dilation: class_5605, slim: Boolean) = class_5609(slim) }
}

fun interface class_5617 {
    fun create(ctx: class_5618): class_927<*, *>
    class class_5618 {
        fun method_32167(layer: class_5601) = class_630(layer)
        fun method_43338() = class_759()
    }
}

abstract class class_927<T, M>(ctx: class_5617.class_5618, val model: M, shadowRadius: Float) {
    val features = ArrayList<class_989>()
    fun method_4046(feature: class_989) = features.add(feature)
    abstract fun method_3931(entity: T?): class_2960?
}

class class_989(context: class_927<*, *>, heldItemRenderer: class_759)

object class_1068 { @JvmStatic fun method_4649() = class_2960("minecraft", "textures/entity/steve.png") }

class class_742(world: class_1937, name: String) : class_1657(world, name) {
    /**
     * The skin is a path built from the name, whereas Minecraft takes it from the player's skin
     * profile and falls back to a default skin.
     */
    fun method_3117() = class_2960("minecraft", "skins/$name")
}
