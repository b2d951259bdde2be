/*
 * Pairs a StringKey with a non-null value and compares, hashes and prints the pair by both parts.
 */
package app.util

import androidx.compose.animation.core.F_2

public class KeyedValue(
    public val key: StringKey,
    public val value: Any,
) {
    override fun equals(other: Any?): Boolean {
        if (other is KeyedValue) {
            val otherKey = other.key
            if (key == otherKey && value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val keyHash = key.name.hashCode()
        // The sum agrees with equals because StringKey equality goes by name alone, so pairs with
        // equal key and value always get equal hashes.
        return keyHash + value.hashCode()
    }

    override fun toString(): String {
        // Passes "(name, " to F_2.B together with the value and the closing ')'.
        return F_2.B(
            StringBuilder("(").append(key.name).append(", "),
            value,
            ')',
        )
    }
}
