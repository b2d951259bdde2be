/*
 * Holds a reusable composable that draws the filled info icon, uses the localized more-info text
 * as its content description and tints it with MaterialTheme.colorScheme.k().
 */
package com.melnolor.cart

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsGenericCartOptionLambda1 {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_info_filled), stringResource(R.string.more_info), tint = MaterialTheme.colorScheme.k())
    }
}
