// Working replacement for Amarite's budding component.
package xyz.amymialee.amarite.cca

import net.minecraft.*

class BuddingComponent {
    var buddedTicks = 0

    fun writeToNbt(nbt: class_2487) = nbt.method_10569("buddedTicks", buddedTicks)

    companion object {
        private val components = HashMap<class_1657, BuddingComponent>()
        @JvmStatic fun get(player: class_1657): BuddingComponent = components.getOrPut(player, ::BuddingComponent)
    }
}
