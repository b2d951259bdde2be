/*
 * Wraps a name so keys compare, hash and print by that name alone: two StringKey instances with
 * the same name are equal.
 */
package app.util

public class StringKey(
    public val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (other is StringKey) {
            val otherName = other.name
            if (name == otherName) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
