/*
 * Wraps a two-argument callback as a no-argument action passing item and position; kind 1 casts
 * item to BannerItem first, and kinds other than 0 or 1 cast it to RestMenuItem.
 */
package com.melnolor.home

import com.norvotec.refactormodel.RestMenuItem
import query.BannerItem

class ItemClickAction(
    val action: (Any?, Int) -> Unit,
    val item: Any?,
    val position: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action(item, position)
            1 -> action(item as BannerItem, position)
            else -> action(item as RestMenuItem, position)
        }
    }
}
