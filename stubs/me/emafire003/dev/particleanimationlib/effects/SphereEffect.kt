// Working replacement for ParticleAnimationLib's sphere effect.
package me.emafire003.dev.particleanimationlib.effects

import net.minecraft.*

class SphereEffect(val world: class_3218, val particle: class_2394, val origin: class_243, val particles: Int, val radius: Double) {
    // One sphere of particles a tick, 20 ticks a second.
    fun runFor(seconds: Double) = repeat((seconds * 20).toInt() * particles) {
        val y = Math.random() * 2 - 1
        val angle = Math.random() * 2 * Math.PI
        val ring = radius * Math.sqrt(1 - y * y)
        world.method_14199(particle, origin.x + ring * Math.cos(angle), origin.y + radius * y, origin.z + ring * Math.sin(angle), 1, 0.0, 0.0, 0.0, 0.0)
    }
}
