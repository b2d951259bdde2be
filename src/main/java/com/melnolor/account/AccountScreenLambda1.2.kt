/*
 * Holds a composable lambda that renders the shared TopAppBarActions.
 */
package com.melnolor.account

import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.topappbar.TopAppBarActions

internal object AccountScreenLambda1 {
    val content: @Composable () -> Unit = {
        TopAppBarActions()
    }
}
