/*
 * Immutable holder that returns the wrapped a as its value; equality and hash code depend only on
 * a, and a null value hashes to 0.
 */
package androidx.compose.runtime

class StaticValueHolder(@JvmField val a: Any?) : X0_2 {
    override val value: Any?
        get() = a

    override fun toString(): String {
        return "StaticValueHolder(value=$a)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is StaticValueHolder) {
            return false
        } else if (a != other.a) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return a?.hashCode() ?: 0
    }
}
