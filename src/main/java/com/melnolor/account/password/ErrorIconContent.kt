/*
 * Draws the error drawable with a localized content description and 20 dp padding; because it is
 * an AnimatedVisibilityScope extension, it can only be called inside an animated-visibility block.
 */
package com.melnolor.account.password

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melnolor.R

@Composable
private fun AnimatedVisibilityScope.ErrorIconContent() {
    Image(
        painter = painterResource(R.drawable.ic_error),
        contentDescription = stringResource(R.string.error),
        modifier = Modifier.padding(20.dp)
    )
}
