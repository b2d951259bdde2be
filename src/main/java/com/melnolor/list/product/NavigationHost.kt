package com.melnolor.list.product

import androidx.compose.runtime.Composable
import com.melnolor.NavigationManager
import com.melnolor.compose.MelnolorLocal
import com.melnolor.compose.composables.AppTheme

/**
 * The root of every Compose screen: provides [navigationManager] to the composition (also as its
 * UriHandler) and draws [content] in the app theme.
 */
@Composable
fun NavigationHost(navigationManager: NavigationManager, content: @Composable () -> Unit) {
    MelnolorLocal(navigationManager) {
        AppTheme(content)
    }
}
