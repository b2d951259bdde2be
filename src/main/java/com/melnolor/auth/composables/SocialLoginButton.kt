/*
 * Renders a sign-in button that puts a drawable logo beside a text label on the outlined secondary
 * variant of MelnolorButton, with a preview that shows it inside MelnolorWrapper.
 */
package com.melnolor.auth.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolor.auth.R
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.mockNavigationManager
import com.melnolor.views.MelnolorButtonVariant

/**
 * The caller's modifier styles only the outer button, and onClick is handed straight to it.
 */
@Composable
fun SocialLoginButton(
    modifier: Modifier = Modifier,
    @DrawableRes logoRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    MelnolorButton(
        modifier = modifier,
        variant = MelnolorButtonVariant.SecondaryOutline,
        onClick = onClick
    ) {
        // The Row fills the button's width, and spacedBy with CenterHorizontally centres the logo
        // and text as one group with 8dp between them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally)
        ) {
            // A null contentDescription makes accessibility services skip the logo, so the text
            // alone labels the button.
            Image(
                painter = painterResource(id = logoRes),
                contentDescription = null
            )
            Text(text = text)
        }
    }
}


/**
 * The preview provides a navigationManager from mockNavigationManager().
 */
@Composable
private fun SocialLoginButtonPreview() {
    MelnolorWrapper(
        navigationManager = mockNavigationManager()
    ) {
        SocialLoginButton(
            logoRes = R.drawable.facebook_logo,
            text = "Login with Google",
            onClick = {}
        )
    }
}
