/*
 * Renders the screen shown after a verification email is sent: logo, title, a sentence naming the
 * address in bold, a divider and a resend prompt. It observes two LiveData values from the view
 * model, the resend countdown and the overlay loader flag, so the UI recomposes whenever either
 * changes. Tapping resend passes the same address and flow type back to the view model.
 */
package com.melnolor.auth.emailverification.sent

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.melnolor.R
import com.melnolor.auth.composables.EmailNotReceivedText
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.Keyline

@Composable
fun EmailVerificationSentScreen(
    emailAddress: String,
    otpFlowType: OTPFlowType,
    viewModel: EmailVerificationSentViewModel
) {
    // One annotated string makes only the address span bold, while the text around it keeps the
    // default style.
    val bodyText = buildAnnotatedString {
        append("A verification email has been sent to ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(emailAddress)
        }
        append(". Please confirm to allow access.")
    }

    // Null until the LiveData first emits, and EmailNotReceivedText receives that null unchanged.
    val currentResendCountDown by viewModel.resendCountdown.observeAsState(null)
    // Defaults to false, so no overlay shows until the view model posts true.
    val showLoadingIndicator by viewModel.overlayLoaderVisibility.observeAsState(false)

    // Top padding is zero so the logo starts at the top edge, and verticalScroll keeps content
    // reachable when it is taller than the screen.
    Column(
        Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LoginMelnolorLogo()

        LoginTitle(
            Modifier.padding(
                horizontal = 0.dp, vertical = 32.dp
            ),
            stringResource(R.string.verification_email_sent)
        )

        Text(text = bodyText)

        Keyline(Modifier.padding(horizontal = 0.dp, vertical = 32.dp))

        // The lambda captures this screen's address and flow type, so a resend targets them.
        EmailNotReceivedText(Modifier, currentResendCountDown) {
            viewModel.resendEmailVerification(emailAddress, otpFlowType)
        }
    }
    // Emitted after the Column, so it draws above the content when the parent stacks its children.
    if (showLoadingIndicator) {
        FullScreenLoadingIndicator()
    }
}

@Preview
@Composable
private fun EmailVerificationSentScreenPreview() {
    // The preview uses a mock navigation manager and a view model built with no arguments.
    MelnolorWrapper(
        mockNavigationManager()
    ) {
        EmailVerificationSentScreen(
            emailAddress = "user@mail.example",
            otpFlowType = OTPFlowType.Login,
            viewModel = EmailVerificationSentViewModel()
        )
    }
}
