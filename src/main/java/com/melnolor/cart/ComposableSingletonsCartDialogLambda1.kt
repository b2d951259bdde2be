/*
 * Holds a reusable composable lambda whose body draws nothing.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartDialogLambda1 {
    val `lambda-1`: @Composable () -> Unit = {
    }
}
