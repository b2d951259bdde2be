/*
 * Maps the configured store to a theme set, uses its dark scheme in system dark mode when one is
 * present, else the light one, and applies it to the content.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.melnolor.common.Store
import com.melnolor.common.StoreConfig
import com.melnolor.compose.themes.DicksmithThemeSet
import com.melnolor.compose.themes.MelnolorThemeSet
import com.melnolor.compose.themes.Themed
import com.melnolor.compose.themes.ThemeSet

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // With no else branch, a new Store value won't compile until it is mapped here.
    val themeSet: ThemeSet = when (StoreConfig.STORE) {
        Store.AU -> MelnolorThemeSet
        Store.DA -> DicksmithThemeSet
    }

    // Dark theme is only used when the set provides one
    val darkScheme = if (isSystemInDarkTheme()) themeSet.dark else null
    val colorScheme = darkScheme ?: themeSet.light

    Themed(colorScheme, content)
}
