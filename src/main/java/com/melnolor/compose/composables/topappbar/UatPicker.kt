/*
 * Exposes UatPickerImpl as a composable within this package.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.runtime.Composable
import com.melnolor.debug.UatPickerImpl

@Composable
fun UatPicker() {
    UatPickerImpl()
}
