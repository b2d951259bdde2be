package com.melnolor.compose

import androidx.compose.runtime.Composable
import com.melnolor.NavigationManager
import com.melnolor.compose.composables.AppTheme

@Composable
fun MelnolorWrapper(navigationManager: NavigationManager, content: @Composable () -> Unit) {
    // MelnolorLocal wraps AppTheme, so both theme and content see what it supplies.
    MelnolorLocal(navigationManager = navigationManager) {
        AppTheme {
            content()
        }
    }
}
