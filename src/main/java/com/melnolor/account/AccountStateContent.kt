/*
 * Composable body that picks a display from uiState.state: any state other than
 * AccountState.Loading goes to ErrorMessage with the state's value as its text, and Loading takes
 * the other branch.
 */
package com.melnolor.account

import androidx.compose.foundation.layout.l1_2
import androidx.compose.material3.i4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.account.myaccount.AccountState
import com.melnolor.compose.composables.ComposableWidgets.ErrorMessage

internal class AccountStateContent(private val uiState: AccountUiState) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0; val changed = p1; if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier; val rootModifier = modifier
        // Each branch sits in its own replaceable group with a distinct key, so switching between
        // Loading and another state replaces the emitted content instead of reusing the other
        // branch's slots.
        if (uiState.state != AccountState.Loading) {
            composer.startReplaceableGroup(-1233036891)
            ErrorMessage(l1_2.f(rootModifier, 21f), uiState.state.value, false, null, composer, 3078, 4)
            composer.endReplaceableGroup()
        } else {
            // Progress indicator while the state is loading
            composer.startReplaceableGroup(-1233036702)
            i4_2.b(0.0f, 0, 6, 30, 0L, 0L, composer, l1_2.o(rootModifier, 24f))
            composer.endReplaceableGroup()
        }
    }
}
