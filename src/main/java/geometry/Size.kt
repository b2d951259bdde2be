/*
 * Treats a Long as a width and height pair, with width's float bits in the upper 32 bits and
 * height's in the lower 32, and gives reads that reject the exact Unspecified value.
 */
package geometry

import c8.l_2
import kotlin.math.abs
import kotlin.math.min
import app.util3.a_2

inline class Size(val packedValue: Long) {

    override fun toString() = describe(packedValue)

    companion object {
        val Zero = a_2.p(0f, 0f)
        val Unspecified = a_2.p(Float.NaN, Float.NaN)


        fun areEqual(packed: Long, other: Long): Boolean = (packed == other)
        fun getWidth(packed: Long): Float {
            check(packed != Unspecified) { "Size is unspecified" }
            return Float.fromBits((packed shr 32).toInt())
        }

        fun getHeight(packed: Long): Float {
            check(packed != Unspecified) { "Size is unspecified" }
            return Float.fromBits(packed.toInt())
        }

        // Signs are dropped first, so width -3 and height 2 give 2.
        fun getMinDimension(packed: Long) = min(abs(getWidth(packed)), abs(getHeight(packed)))

        // Either side at or below zero counts as empty, so width 5 and height 0 is empty; a NaN
        // side compares false and alone does not.
        fun isEmpty(packed: Long) = (getWidth(packed) <= 0.0f || getHeight(packed) <= 0.0f)

        /**
         * Produces a descriptive string for this [Size].
         */
        fun describe(packed: Long): String = if (packed != Unspecified) "Size(${l_2.i0(getWidth(packed))}, ${l_2.i0(getHeight(packed))})" else "Size.Unspecified"
    }

}
