/*
 * Picks one of seven orderings from which and casts both arguments to that ordering's type on
 * every compare call, so mismatched element types throw ClassCastException.
 */
package app.util.sort2

import androidx.compose.runtime.O_2
import androidx.compose.ui.node.LayoutNode
import app.melnolor.util.SortKey
import java.io.File

/**
 * Comparator whose ordering is chosen by [which].
 */
class MultiComparator<T>(private val which: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        if (which == 0) {
            // The arguments are swapped, so names sort in descending order, e.g. "b" before "a".
            return ((b as File).name).compareTo(((a as File).name))
        } else if (which == 1) {
            // Only the first PREFIX_LENGTH characters are compared; a shorter name throws
            // StringIndexOutOfBoundsException.
            return ((a as File).name).substring(0, FileNames.PREFIX_LENGTH)
                    .compareTo(((b as File).name).substring(0, FileNames.PREFIX_LENGTH))
        } else if (which == 2) {
            return (a as O_2).b.compareTo((b as O_2).b)
        } else if (which == 3) {
            val node1 = a as LayoutNode
            val node2 = b as LayoutNode
            val depth1 = node1.A.o.y
            val depth2 = node2.A.o.y
            // Orders nodes by depth1 and depth2 first and falls back to o() only when they tie.
            return if (depth1 == depth2) {
                node1.o().compareTo(node2.o())
            } else {
                depth1.compareTo(depth2)
            }
        } else if (which == 4) {
            val a = a as Pair<Int, Int>
            val b = b as Pair<Int, Int>
            // Sorts pairs ascending by second minus first, e.g. (2,5) with span 3 comes before
            // (0,4) with span 4.
            return (a.second - a.first) - (b.second - b.first)
        } else if (which == 5) {
            // The arguments are swapped, so the most recently modified files come first.
            return (b as File).lastModified().compareTo((a as File).lastModified())
        }
        // Any which outside 0 to 5 falls back to ordering by SortKey key.
        return (a as SortKey).key.compareTo((b as SortKey).key)
    }
}
