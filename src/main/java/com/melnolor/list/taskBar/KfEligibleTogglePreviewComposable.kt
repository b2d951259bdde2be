/*
 * Calls KfEligibleToggle again with its stored flags, OR-ed with 1 and passed through v_2.f0; the
 * changed argument is ignored.
 */
package com.melnolor.list.taskBar

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2

/** Restarts [TaskBarComposables.KfEligibleToggle]. */
internal class KfEligibleTogglePreviewComposable(private val changedFlags: Int) :
    (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) =
        TaskBarComposables.KfEligibleToggle(composer, v_2.f0(changedFlags or 1))
}
