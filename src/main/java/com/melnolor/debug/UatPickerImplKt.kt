package com.melnolor.debug

import androidx.compose.runtime.Composable

/**
 * The implementation for this build: it draws nothing.
 */
@Composable
fun UatPickerImpl() {
}
