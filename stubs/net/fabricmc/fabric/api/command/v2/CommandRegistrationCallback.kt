// Stand-in for Fabric API's command registration event.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.class_2168

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: Any?, environment: Any?)

    /**
     * Only collects listeners; Fabric events also fire them.
     */
    class Event<T> : ArrayList<T>() { fun register(listener: T) = add(listener) }

    companion object { @JvmField val EVENT = Event<CommandRegistrationCallback>() }
}
