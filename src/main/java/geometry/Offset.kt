/*
 * Treats a Long as a 2D offset whose upper 32 bits hold dx's float bits and lower 32 hold dy's,
 * with component reads, length and arithmetic over such values.
 */
package geometry

import Q4.p0_2
import c8.l_2
import kotlin.math.sqrt

inline class Offset(val packedValue: Long) {


    override fun toString(): String = describe(packedValue)

    companion object {

        val Zero = p0_2.j(0f, 0f)
        val Infinite = p0_2.j(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val Unspecified = p0_2.j(Float.NaN, Float.NaN)

        // Keeps x when bit 1 of mask is set and y when bit 2 is set; any other component becomes 0.
        fun keepComponents(mask: Int, packed: Long) =
                p0_2.j(if ((mask and 1) != 0) getDx(packed) else 0f, if ((mask and 2) != 0) getDy(packed) else 0f)

        fun getDx(packed: Long): Float {
            // The whole Long is compared with Unspecified, so only that exact value fails;
            // arithmetic on it throws IllegalStateException.
            check(packed != Unspecified){"Offset is unspecified"}
            return Float.fromBits((packed shr 32).toInt())
        }

        fun getDy(packed: Long): Float {
            check(packed != Unspecified){"Offset is unspecified"}
            return Float.fromBits(packed.toInt())
        }


        // Each component is read twice; dx 3 and dy 4 give 5.
        fun getDistance(packed: Long) =
                sqrt(getDx(packed) * getDx(packed) + getDy(packed) * getDy(packed))

        fun plus(packed: Long, other: Long) =
                p0_2.j(getDx(packed) + getDx(other), getDy(packed) + getDy(other))

        fun minus(packed: Long, other: Long) =
                p0_2.j(getDx(packed) - getDx(other), getDy(packed) - getDy(other))

        fun times(scale: Float, other: Long) =
                p0_2.j(getDx(other) * scale, getDy(other) * scale)

        // When p0_2.E returns false the result is "Offset.Unspecified", without reading components
        // that would fail the check.
        fun describe(packed: Long): String =
                if (p0_2.E(packed))
                    "Offset(${l_2.i0(getDx(packed))}, ${l_2.i0(getDy(packed))})"
                else
                    "Offset.Unspecified"

    }

}
