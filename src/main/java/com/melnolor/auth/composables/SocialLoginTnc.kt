/*
 * Shows the sign-in terms, an HTML string resource, as small body-style rich text whose link taps
 * go to the caller's callback.
 */
package com.melnolor.auth.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melnolor.R
import com.melnolor.richtext.MelnolorRichText

@Composable
internal fun SocialLoginTnc(
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit
) {
    MelnolorRichText(
        html = stringResource(id = R.string.sign_in_tnc),
        style = MaterialTheme.typography.bodySmall,
        uriHandler = object : UriHandler {
            override fun openUri(uri: String) {
                onLinkClick(uri)
            }
        },
        modifier = modifier,
    )
}

@Preview
@Composable
private fun SocialLoginTncPreview() {
    SocialLoginTnc(
        onLinkClick = {}
    )
}
