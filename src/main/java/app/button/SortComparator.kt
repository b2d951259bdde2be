/*
 * Orders objects in one of three ways chosen by kind, reading source as the context each way
 * needs. Kind 0 sorts buttons of a toggle group, kind 1 sorts numeric ids by looking them up in a
 * map, and other kinds defer to a supplied function. A ClassCastException is thrown when source or
 * the compared items have the wrong type.
 */
package app.button

import androidx.work.impl.model.f_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class SortComparator(val source: Any, val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            // Buttons: checked state first, then pressed state, then position in the group
            0 -> {
                val a = o1 as MaterialButton
                val b = o2 as MaterialButton
                var r = a.o.compareTo(b.o)
                if (r == 0) {
                    r = a.isPressed.compareTo(b.isPressed)
                    if (r == 0) {
                        val g = source as MaterialButtonToggleGroup
                        // Only reached when both earlier comparisons tie, so group order is the
                        // last resort.
                        r = g.indexOfChild(a).compareTo(g.indexOfChild(b))
                    }
                }
                r
            }
            // Ids ordered by the values they map to
            1 -> {
                val values = source as Map<*, *>
                val a = values[(o1 as Number).toLong()] as Comparable<*>?
                val b = values[(o2 as Number).toLong()] as Comparable<*>?
                f_2.n(a, b)
            }
            // Delegates to a two-argument comparison function
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = source as (Any, Any) -> Any
                (function(o1, o2) as Number).toInt()
            }
        }
    }
}
