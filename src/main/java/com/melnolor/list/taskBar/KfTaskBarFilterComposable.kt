/*
 * Keeps the arguments of one KfTaskBarFilter call and repeats that call each time it is invoked.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier

/** Restarts [TaskBarComposables.KfTaskBarFilter] with the captured arguments. */
internal class KfTaskBarFilterComposable(
    private val hasKfFilterApplied: Boolean,
    private val onCheckKfFilter: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * KfTaskBarFilter takes its parameters in the reverse order of the constructor, flags first
     * and hasKfFilterApplied last; changed is ignored, and changedFlags OR-ed with 1 goes through
     * f0.
     */
    override fun invoke(composer: j_2, changed: Int) =
        TaskBarComposables.KfTaskBarFilter(
            v_2.f0(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            onCheckKfFilter,
            hasKfFilterApplied
        )
}
