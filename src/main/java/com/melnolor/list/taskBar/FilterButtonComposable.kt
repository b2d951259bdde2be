/*
 * Holds the arguments of one FilterButton call and, when invoked, calls FilterButton again with
 * exactly those arguments.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier

/** Restarts [TaskBarComposables.FilterButton] with the captured arguments. */
internal class FilterButtonComposable(
    private val onClick: () -> Unit,
    private val hasActiveFilter: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * The incoming changed value is not used; the stored changedFlags is OR-ed with 1 before
     * v_2.f0, so 0 becomes 1 and 6 becomes 7.
     */
    override fun invoke(composer: j_2, changed: Int) =
        TaskBarComposables.FilterButton(
            onClick,
            hasActiveFilter,
            modifier,
            composer,
            v_2.f0(changedFlags or 1),
            defaultFlags
        )
}
