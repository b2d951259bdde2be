/*
 * Sets the toggleable state on the semantics receiver to On when hasKfFilterApplied is true and to
 * Off otherwise.
 */
package com.melnolor.list.taskBar

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.state.ToggleableState

/** Marks [TaskBarComposables.KfTaskBarFilter] as toggled on or off. */
internal class KfTaskBarFilterSemantics(private val hasKfFilterApplied: Boolean) :
    (p_2) -> Unit {
    override fun invoke(semantics: p_2) {
        val state =
            if (this.hasKfFilterApplied) ToggleableState.On else
                ToggleableState.Off
        val delegatedProperties = androidx.compose.ui.semantics.n_2.a
        // Index 18 of n_2.a is the property handed to z.a, so the array needs at least 19 entries
        // or this read throws.
        val toggleableStateProperty = delegatedProperties[18]
        val toggleableState = SemanticsProperties.z
        toggleableState.a(semantics, toggleableStateProperty, state)
    }
}
