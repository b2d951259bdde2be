/*
 * Holds a reusable composable that shows the localized checkout label as plain Text.
 */
package com.melnolor.cart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartCheckoutLambda1 {
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.checkout))
    }
}
