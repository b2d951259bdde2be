/*
 * Renders the logo drawable, plus a design-time preview that draws it with the default modifier.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melnolor.R

/**
 * Melnolor logo image.
 */
@Composable
internal fun LoginMelnolorLogo(modifier: Modifier = Modifier) {
    // The localized string resource is the content description read by accessibility services, and
    // size and placement come only from the caller's modifier.
    Image(
        painter = painterResource(R.drawable.logo),
        contentDescription = stringResource(R.string.melnolor),
        modifier = modifier,
    )
}


@Preview
@Composable
internal fun LoginMelnolorLogoPreview() {
    LoginMelnolorLogo()
}
