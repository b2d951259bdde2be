/*
 * Set that keeps insertion order by linking elements: each hashMap value is a SetEntry whose next
 * names the following element, and iteration starts at firstElement.
 */
package immutable.set

import hashmap.PersistentHashMap
import immutable.PersistentSet
import marker.Marker

class PersistentHashSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: PersistentHashMap<E, SetEntry<*>>
) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int
        get() = hashMap.size

    /**
     * Size and contains read the map directly, while iteration follows the links from
     * firstElement.
     */
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<E> = PersistentHashSetIterator(firstElement as E, hashMap)

    override fun contains(element: E) = hashMap.containsKey(element)

    companion object {
        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentHashSet<Nothing> =
            PersistentHashSet(Marker, Marker, PersistentHashMap.EMPTY as PersistentHashMap<Nothing, SetEntry<*>>)
    }
}
