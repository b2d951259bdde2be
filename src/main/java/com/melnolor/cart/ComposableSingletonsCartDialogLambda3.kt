/*
 * Holds a reusable composable that shows the localized free-trial checkout button label as Text
 * with centered text alignment.
 */
package com.melnolor.cart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.melnolor.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartDialogLambda3 {
    val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(R.string.button_checkout_with_free_trial), textAlign = TextAlign.Center)
    }
}
