/*
 * Holds a reusable composable that draws the cart icon from a drawable resource, with the
 * localized cart string as its accessibility description and a tint from the theme color scheme.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.R

internal val CartIconLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = 2131165450),
        contentDescription = stringResource(id = R.string.cart),
        tint = MaterialTheme.colorScheme.m(),
    )
}
