/*
 * Reads a corner radius packed in one Long, with x's float bits high and y's low, and prints
 * circular when both are equal, else elliptical; NaN never equals itself, so NaN radii print
 * elliptical.
 */
package geometry

import c8.l_2
import app.util3.a_2

inline class CornerRadius(val packedValue: Long) {

    override fun toString(): String = describe(packedValue)

    companion object {
        val Zero = a_2.b(0f, 0f)
        fun getX(packed: Long)= Float.fromBits((packed shr 32).toInt())
        fun getY(packed: Long)= Float.fromBits(packed.toInt())
        fun describe(packed: Long) = if (getX(packed) == getY(packed)) "CornerRadius.circular(${l_2.i0(getX(packed))}" +
                ")" else "CornerRadius.elliptical(${l_2.i0(getX(packed))}, " +
                "${l_2.i0(getY(packed))})"
    }
}
