/*
 * Holds a composable that draws the search icon from the ic_search drawable, with the localized
 * search string as its accessibility description and a tint taken from the theme color scheme.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.R

internal val MelnolorTopAppBarLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = stringResource(id = R.string.search),
        tint = MaterialTheme.colorScheme.o(),
    )
}
