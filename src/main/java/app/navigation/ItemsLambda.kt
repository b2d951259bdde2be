/*
 * Renders one entry of a lazy navigation list. The index in p2 picks the item from state.items,
 * which z1_2.c receives with onItemClick and the composer, unless the change-flag check on the
 * composer takes the skip branch.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.measurement.z1_2

class ItemsLambda(
    val state: NavigationListState,
    val onItemClick: (Any?) -> Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val flags = if ((changed and 0x70) == 0) {
            changed or (if ((composer as ComposerImpl).e(index)) 32 else 16)
        } else {
            changed
        }
        if ((flags and 0x2d1) == 144 && (composer as ComposerImpl).C()) {
            (composer as ComposerImpl).Q()
        } else {
            // An index outside state.items throws.
            z1_2.c(state.items[index] as NavigationListItem, onItemClick, composer, 0)
        }
        return Unit
    }
}
