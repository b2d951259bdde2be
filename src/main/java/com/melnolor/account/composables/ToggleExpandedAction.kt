/*
 * Click handler that inverts the given Boolean state on each call, so successive taps alternate
 * between open and closed.
 */
package com.melnolor.account.composables

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
