/*
 * Supplies a 20 dp spinner image with its content description as a composable lambda that runs in
 * an AnimatedVisibilityScope, so it can be passed straight to an animated visibility block.
 */
package com.melnolor.account.contactdetails.name

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object AnimatedIconContent {

    /**
     * The scope receiver is never read, so the image is the same in every animation state.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(id = com.melnolor.R.drawable.ic_melnolor_spinner),
            contentDescription = stringResource(id = com.melnolor.R.string.content_description_spinner),
            modifier = Modifier.size(20.dp)
        )
    }
}
