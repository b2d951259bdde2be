/*
 * Renders one grid row of a lazy list. The row index in p2 picks a columns-wide slice of
 * state.items, and that slice goes to z1_2.d with columns, onItemClick and the composer. The slice
 * is built only in the else branch, after the change-flag check on the composer.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.measurement.z1_2

class ChunkedItemsLambda(
    val columns: Int,
    val state: NavigationListState,
    val onItemClick: (Any?) -> Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val rowIndex = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val flags = if ((changed and 0x70) == 0) {
            changed or (if ((composer as ComposerImpl).e(rowIndex)) 32 else 16)
        } else {
            changed
        }
        if ((flags and 0x2d1) == 144 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            val columns = this.columns
            val start = rowIndex * columns
            val end = start + columns
            val size = state.items.size
            // Clamps the last row to the list size. For example, 7 items in 3 columns give row 2 a
            // start of 6 and an end of 9, clamped to 7.
            val rowEnd = if (end > size) size else end
            z1_2.d(state.items.subList(start, rowEnd) as Collection<*>, columns, onItemClick, composer, 8)
        }
        return Unit
    }
}
