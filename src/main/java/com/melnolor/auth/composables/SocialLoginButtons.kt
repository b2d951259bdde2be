/*
 * Shows a column of social sign-in buttons, one per backend the injected app config currently
 * reports, and passes each tap to the supplied SocialNavigator. The config state is read from Koin
 * on each composition. The preview wraps the column in the app wrapper with a mock navigation
 * manager and a navigator that does nothing, so it can render without real sign-in.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.auth.SocialNavigator
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.mockNavigationManager
import com.melnolor.manager.AppConfigManager
import org.koin.compose.koinInject

@Composable
internal fun SocialLoginButtons(
    modifier: Modifier = Modifier,
    socialNavigator: SocialNavigator
) {
    // Collected as state, so a change to either config flag recomposes this and shows or hides its
    // button without leaving the screen.
    // A backend listed in the social auth service response enables its button.
    val socialAuthBackends = koinInject<AppConfigManager>().socialAuthState.collectAsState().value?.backends
    // If the state value or its backends is null, the safe calls yield null, so both flags are
    // false and the column renders with no buttons.
    val googleEnabled = socialAuthBackends?.Google != null
    val paypalEnabled = socialAuthBackends?.PayPal != null

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Google is placed above PayPal, and spacedBy puts the 16dp gap only between shown
        // children, so a single enabled button gets no extra space.
        if (googleEnabled) {
            SocialLoginButton(
                modifier = Modifier.fillMaxWidth(),
                logoRes = R.drawable.ic_google_social,
                text = stringResource(id = R.string.continue_with_google)
            ) { socialNavigator.signInWithGoogle() }
        }

        // Each button fills the width of the column, which is as wide as the caller's modifier
        // makes it.
        if (paypalEnabled) {
            SocialLoginButton(
                modifier = Modifier.fillMaxWidth(),
                logoRes = R.drawable.ic_paypal_social,
                text = stringResource(id = R.string.continue_with_paypal)
            ) { socialNavigator.signInWithPayPal() }
        }
    }
}

@Preview
@Composable
internal fun SocialLoginButtonsPreview() {
    MelnolorWrapper(
        navigationManager = mockNavigationManager()
    ) {
        SocialLoginButtons(
            socialNavigator = object : SocialNavigator {
                override fun signInWithGoogle() = Unit
                override fun signInWithPayPal() = Unit
                override fun openLinkInWebView(url: String) = Unit
            }
        )
    }
}
