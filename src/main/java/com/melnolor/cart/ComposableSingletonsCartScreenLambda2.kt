/*
 * Holds a reusable composable for the localized continue-shopping button label; fillMaxWidth(1.0f)
 * stretches the Text across all available width, so TextAlign.Center centers it within that width,
 * using the theme's labelLarge style.
 */
package com.melnolor.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.melnolor.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartScreenLambda2 {
    val `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(R.string.cart_continue_shopping_btn), modifier = Modifier.fillMaxWidth(1.0f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge)
    }
}
