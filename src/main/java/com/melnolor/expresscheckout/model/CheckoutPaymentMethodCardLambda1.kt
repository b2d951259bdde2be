/*
 * Composable content that shows the loading composable only while its flag is true.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.MelnolorComposable

internal val cardLoadingContent: @Composable (Boolean) -> Unit = { loading ->
    if (loading) {
        MelnolorComposable(enable = true)
    }
}
