/*
 * Iterable over a C0_2 whose iterator() returns a new V0_2 with no group.
 */
package androidx.compose.runtime

class W0_2(@JvmField val a: C0_2, group: M_2) : Iterable<Any?> {
    init {
        val groups = emptyList<Any?>()
    }

    override fun iterator(): Iterator<Any?> {
        return V0_2(a, null)
    }
}
