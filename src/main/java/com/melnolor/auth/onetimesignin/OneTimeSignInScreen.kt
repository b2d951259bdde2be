/*
 * Shows the one-time sign-in confirmation screen for a given email address, turning two LiveData
 * streams from the view model into Compose state. The resend countdown feeds the "email not
 * received" prompt. That prompt's resend action calls back into the view model with the same
 * address. The loading flag adds a full-screen indicator after the column while it is true.
 */
package com.melnolor.auth.onetimesignin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.auth.composables.EmailNotReceivedText
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.Keyline
import com.melnolor.compose.mockNavigationManager

// one time sign in screen

@Composable
fun OneTimeSignInScreen(
    emailAddress: String,
    viewModel: OneTimeSignInViewModel
) {
    // helper values
    val oneTimeSignInText = buildAnnotatedString {
        append("An email with a one time link has been sent to ")
        // Only the address is bold; the sentence around it stays in the default weight.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(emailAddress)
        }
        append(". Please confirm to allow access.")
    }

    // states
    val resendCountdownMillis = viewModel.resendCountdown.observeAsState()
    // Starting at false makes this a non-null Boolean for the if below, while the countdown above
    // has no initial value and can be null until the view model emits.
    val overlayLoaderVisibility = viewModel.overlayLoaderVisibility.observeAsState(false)

    // The vertical scroll keeps every item reachable when the content is taller than the screen.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoginMelnolorLogo()
        LoginTitle(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 32.dp),
            text = stringResource(id = R.string.one_time_sign_in_title)
        )
        Text(oneTimeSignInText)
        Keyline(modifier = Modifier.padding(horizontal = 0.dp, vertical = 32.dp))
        // The lambda captures emailAddress, so a resend goes to the same address named in the text
        // above.
        EmailNotReceivedText(
            resendCountdown = resendCountdownMillis.value,
            onSendAgain = { viewModel.resendOneTimeSignInLink(emailAddress) }
        )
    }

    // Loading indicator when screen is loading
    if (overlayLoaderVisibility.value) {
        // This is composed only while the view model reports loading and leaves composition once
        // the flag turns false.
        FullScreenLoadingIndicator()
    }
}

@Preview
@Composable
fun OneTimeSignInPreview() {
    // The content lambda is empty, so the preview renders only the wrapper and not the screen,
    // which needs a view model.
    MelnolorWrapper(mockNavigationManager()) {
    }
}
