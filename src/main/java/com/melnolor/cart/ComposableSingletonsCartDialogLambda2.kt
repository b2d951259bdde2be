/*
 * Holds a second reusable composable lambda that also emits nothing.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartDialogLambda2 {
    val `lambda-2`: @Composable () -> Unit = {
    }
}
