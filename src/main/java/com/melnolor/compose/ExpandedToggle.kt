/*
 * Each call inverts the captured expanded state and ignores its Boolean argument.
 */
package com.melnolor.compose

import androidx.compose.runtime.MutableState

internal class ExpandedToggle(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        expanded.value = !expanded.value
    }
}
