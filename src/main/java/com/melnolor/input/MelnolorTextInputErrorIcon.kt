/*
 * Draws the error icon for the text input: the ic_error drawable at 20 dp, tinted with the theme's
 * error colour and labelled with the error string for screen readers.
 */
package com.melnolor.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

internal object MelnolorTextInputErrorIcon {
    @Composable
    operator fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope
    ) {
        // Because the tint is read from MaterialTheme, the colour follows whatever theme encloses
        // the input.
        Image(painter = painterResource(R.drawable.ic_error), contentDescription = stringResource(R.string.error), modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error))
    }
}
