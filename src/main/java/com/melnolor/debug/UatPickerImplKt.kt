package com.melnolor.debug

import androidx.compose.runtime.Composable

/**
 * This platform's actual implementation draws nothing.
 */
@Composable
actual fun UatPickerImpl() {
}
