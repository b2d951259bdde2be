/*
 * Supplies the content for an animated visibility block: a 20dp email drawable whose content
 * description comes from a string resource. It uses no members of AnimatedVisibilityScope, so the
 * receiver only fixes where the lambda can be called.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

internal val AnimatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
            painter = painterResource(id = R.drawable.ic_email),
            contentDescription = stringResource(R.string.verify_email_description),
            modifier = Modifier.size(20.dp),
    )
}
