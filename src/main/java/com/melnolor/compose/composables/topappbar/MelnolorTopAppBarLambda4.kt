/*
 * Composable with the same output as MelnolorTopAppBarLambda2: the IconVectors "More" icon with a
 * hard-coded description and a theme tint.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import icons.IconVectors

internal val MelnolorTopAppBarLambda4: @Composable () -> Unit = {
    Icon(
        imageVector = IconVectors.moreIcon(),
        contentDescription = "More",
        tint = MaterialTheme.colorScheme.o(),
    )
}
