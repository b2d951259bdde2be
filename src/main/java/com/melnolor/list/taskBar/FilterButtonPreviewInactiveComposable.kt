/*
 * Draws FilterButton with hasActiveFilter false, a no-op click callback and a null modifier, then
 * stores a copy of itself holding the recomputed flags in the scope returned by x(), if there is
 * one.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2

/** Preview of [TaskBarComposables.FilterButton] without an active filter. */
internal class FilterButtonPreviewInactiveComposable(
    private val changedFlags: Int
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        val changed = v_2.f0(changedFlags or 1)
        val activeComposer = composer as o_2
        activeComposer.f0(-1496874958)
        // E() is consulted only when f0 returns 0; any nonzero result draws the button straight
        // away.
        if (changed != 0 || !activeComposer.E()) {
            p_2.a_2
            TaskBarComposables.FilterButton(
                FilterButtonPreviewInactiveOnClick,
                false,
                null,
                activeComposer,
                54,
                4
            )
        } else {
            activeComposer.Y()
        }
        val scope = activeComposer.x()
        if (scope != null) {
            // A null scope skips this step; the new instance carries changed, not the original
            // changedFlags.
            scope.d = FilterButtonPreviewInactiveComposable(changed)
        }
    }
}
