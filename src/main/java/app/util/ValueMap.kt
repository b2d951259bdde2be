/*
 * Wraps a map and hands equality, hashing and printing to it, so two instances with equal entries
 * are equal.
 */
package app.util

public class ValueMap(
    map: LinkedHashMap<Any, Any?>,
) : ValueStore() {
    /**
     * The constructor's LinkedHashMap is kept as this read-only Map without a copy, so toString
     * follows insertion order and later changes made through the original reference show up here.
     */
    public val map: Map<Any, Any?> = map

    override fun equals(other: Any?): Boolean {
        if (other is ValueMap) {
            val otherMap = other.map
            if (map == otherMap) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun toString(): String {
        return map.toString()
    }
}
