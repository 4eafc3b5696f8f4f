/*
 * Defines a tameable-style entity that limits its own lifetime: each call to method_5773 checks
 * ticksAlive against ticksDead and calls method_5768 once the limit is reached. method_5959 fills
 * two goal selectors, field_6201 and field_6185, with numbered priorities. An interaction from the
 * player whose method_5667 matches method_6139 clears the current target. method_5613 spawns a
 * class_1493 and copies this entity's method_6139 value into it. The companion object builds the
 * attribute set used for this type.
 */
package valbetor.regresources.entity

import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1296
import net.minecraft.class_1299
import net.minecraft.class_1321
import net.minecraft.class_1347
import net.minecraft.class_1350
import net.minecraft.class_1359
import net.minecraft.class_1361
import net.minecraft.class_1366
import net.minecraft.class_1376
import net.minecraft.class_1386
import net.minecraft.class_1403
import net.minecraft.class_1406
import net.minecraft.class_1493
import net.minecraft.class_1657
import net.minecraft.class_1924
import net.minecraft.class_1937
import net.minecraft.class_3218
import net.minecraft.class_5132
import net.minecraft.class_5134

class ShadowClone(type: class_1299<ShadowClone>, world: class_1937): class_1321(type, world) {

    /**
     * 100 * 60 = 6000 ticks.
     */
    val ticksDead: Int = 100 * 60 // 300 Second(s)
    /**
     * Never reset, so the count covers the entity's whole life.
     */
    var ticksAlive: Int = 0

    override fun method_5959() {
        // Both selectors take (priority, goal) pairs, and two goals share priority 10.
        field_6201.method_6277(1, class_1347(this))
        field_6201.method_6277(2, class_1386(this))
        field_6201.method_6277(4, class_1359(this, 0.4f))
        field_6201.method_6277(5, class_1366(this, 1.0, true))
        field_6201.method_6277(6, class_1350(this,1.0, 10.0f, 2.0f, false))

        field_6201.method_6277(10, class_1361(this, class_1657::class.java, 8.0f))
        field_6201.method_6277(10, class_1376(this))

        field_6185.method_6277(1, class_1403(this))
        field_6185.method_6277(2, class_1406(this))
    }

    override fun method_5992(player: class_1657?, hand: class_1268?): class_1269? {
        // The owner interacting with the clone clears its current target
        if (method_6139() == player?.method_5667()) {
            method_5980(null)
        }
        // The call always falls through to super, whether or not the target was cleared.
        return super.method_5992(player, hand)
    }

    override fun method_5773() {
        // The check runs before the increment, so the call that sees ticksAlive at 6000 (the
        // 6001st) is the first to call method_5768.
        if (ticksAlive >= ticksDead) {
            method_5768()
        }
        ticksAlive++
        super.method_5773()
    }

    override fun method_5613(world: class_3218?, entity: class_1296?): class_1296? {
        // The result is null when method_5883 yields nothing, and the method then returns null.
        val childEntity: class_1493? = class_1299.field_6055.method_5883(world)
        // Without a method_6139 value, the child is returned without method_6174 or method_6173
        // being applied.
        if (childEntity != null && this.method_6139() != null) {
            childEntity.method_6174(this.method_6139())
            childEntity.method_6173(true)
        }
        return childEntity
    }

    override fun method_48926(): class_1924? {
        return this.method_37908()
    }

    override fun method_6007() {
        super.method_6007()
        // Runs after super.method_6007 on every call.
        method_6119()
    }

    companion object {
        fun createShadowCloneAttributes(): class_5132.class_5133 {
            // Starts from the parent's defaults and overrides three attributes with 0.4, 18.0 and
            // 2.0.
            return class_1321.method_26828()
                .method_26868(class_5134.field_23719, 0.4)
                .method_26868(class_5134.field_23716, 18.0)
                .method_26868(class_5134.field_23721, 2.0)
        }
    }
}
