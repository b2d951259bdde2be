/*
 * Supplies the expandable item's saved state: a new mutable flag set to false, so sections start
 * collapsed.
 */
package com.melnolor.account.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandedStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
