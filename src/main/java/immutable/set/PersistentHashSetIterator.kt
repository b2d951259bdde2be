/*
 * Walks a linked set by looking up each element's entry in the map and following its next field.
 * The index counts the steps taken, so hasNext stops after map.size elements.
 */
package immutable.set

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentHashSetIterator<E>(
    var nextElement: E,
    val map: Map<E, SetEntry<*>>
) : Iterator<E> {

    var index = 0

    override fun hasNext(): Boolean {
        return index < map.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val current = nextElement
        ++index
        // A missing entry means the element's hash has changed since it was stored, so the chain
        // cannot continue.
        val next = map[current] ?: throw ConcurrentModificationException(
            "Hash code of an element ($current) has changed after it was added to the persistent set."
        )
        nextElement = next.next as E
        return current
    }
}
