/*
 * Semantics block that writes ToggleableState.On or Off, matching checked, into the receiver
 * through SemanticsProperties.B.
 */
package com.melnolor.list.taskBar

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.state.ToggleableState

class ToggleSemanticsLambda(val checked: Boolean) : (p_2) -> Unit {

    override fun invoke(receiver: p_2) {
        val state = if (checked) ToggleableState.On else ToggleableState.Off
        SemanticsProperties.B.a(receiver, state)
    }
}
