/*
 * Holds the arguments of one GridViewToggleButton call and, when invoked, calls
 * GridViewToggleButton again with exactly those arguments.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier

/** Restarts [TaskBarComposables.GridViewToggleButton] with the captured arguments. */
internal class GridViewToggleButtonComposable(
    private val onClick: () -> Unit,
    private val isGridViewEnabled: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // The incoming changed value is not used; the stored changedFlags is OR-ed with 1 before
        // v_2.f0, so 0 becomes 1 and 4 becomes 5.
        TaskBarComposables.GridViewToggleButton(
            onClick,
            isGridViewEnabled,
            modifier,
            composer,
            v_2.f0(changedFlags or 1),
            defaultFlags
        )
    }
}
