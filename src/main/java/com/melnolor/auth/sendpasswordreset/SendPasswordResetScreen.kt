/*
 * Shows the confirmation screen after a password reset email is sent: a logo, a title, a message
 * with the address in bold, and a resend option. Two LiveData streams from the view model drive
 * it: the resend countdown feeds the resend text, and the overlay flag decides whether a
 * full-screen loader is shown. Tapping resend builds a SendPasswordResetEmailAction for the same
 * view model and address and runs it at once.
 */
package com.melnolor.auth.sendpasswordreset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.Keyline
import org.koin.mp.KoinPlatform

@Composable
fun SendPasswordResetScreen(
    emailAddress: String,
    sendPasswordResetViewModel: SendPasswordResetViewModel,
) {
    val textToShowOnResetDone =
        buildAnnotatedString {
            append("Please check your email ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(emailAddress)
            }
            append(" for instructions on how to reset your password.")
        }
    // Null until the LiveData first emits, so the resend text gets no countdown at first.
    val resendCountdownState = sendPasswordResetViewModel.resendCountdown.observeAsState(null)
    // False until the first emission, so the loader stays hidden until the view model says
    // otherwise.
    val overlayLoaderState = sendPasswordResetViewModel.overlayLoaderVisibility.observeAsState(false)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
    ) {
        LoginMelnolorLogo()
        LoginTitle(
            modifier = Modifier.padding(vertical = 32.dp),
            text = stringResource(R.string.password_reset_sent),
        )
        Text(text = textToShowOnResetDone)
        Keyline(Modifier.padding(vertical = 32.dp))
        EmailNotReceivedText(
            resendCountdown = resendCountdownOf(resendCountdownState),
        ) {
            // A new action is built on each tap, bound to this view model and address, and invoked
            // immediately.
            SendPasswordResetEmailAction(sendPasswordResetViewModel, emailAddress).invoke()
        }
    }
    // Emitted after the Column, so a parent that stacks its children draws the loader above the
    // form.
    if (overlayLoaderVisible(overlayLoaderState)) {
        FullScreenLoadingIndicator()
    }
}

/**
 * Reading State.value during composition subscribes this screen, so each new countdown value
 * recomposes it.
 */
private fun resendCountdownOf(countdownState: State<Long?>): Long? = countdownState.value

private fun overlayLoaderVisible(overlayLoaderState: State<Boolean>): Boolean = overlayLoaderState.value

@Composable
@Preview
private fun PasswordResetScreenPreview() {
    // The view model's first dependency comes from the global Koin container.
    SendPasswordResetScreen(
        emailAddress = "user@example.com",
        sendPasswordResetViewModel = SendPasswordResetViewModel(KoinPlatform.getKoin().get(), "customer@example.com"),
    )
}
