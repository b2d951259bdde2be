/*
 * Holds a lazy-list item content lambda that emits an empty Spacer 8 dp tall, giving a fixed
 * vertical gap wherever it is placed.
 */
package com.melnolor.cart

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartScreenLambda4 {
    val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }
}
