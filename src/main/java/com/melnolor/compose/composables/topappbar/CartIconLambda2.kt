/*
 * Renders CartIconButton showing two cart items, with a click handler that does nothing.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.runtime.Composable

internal val CartIconLambda2: @Composable () -> Unit = {
    CartIconButton(onClick = CartIconLambda2Inner, cartItems = 2)
}
