/*
 * Orders Comparable values ascending or descending, and reversing flips between the two shared
 * instances.
 */
package app.util.sort

import java.util.Comparator

/** Compares [Comparable] values in natural order when [kind] is 0, otherwise in reverse order. */
class NaturalOrderComparator(@JvmField val kind: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        when (kind) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }

    /**
     * Returns the shared instance of the opposite direction instead of allocating a new
     * comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> =
        when (kind) {
            0 -> GREATER_THAN
            else -> LESS_THAN
        }

    companion object {
        /**
         * Kind 0, which orders values ascending.
         */
        @JvmField
        val LESS_THAN = NaturalOrderComparator(0)

        /**
         * Kind 1, which orders values descending.
         */
        @JvmField
        val GREATER_THAN = NaturalOrderComparator(1)
    }
}
