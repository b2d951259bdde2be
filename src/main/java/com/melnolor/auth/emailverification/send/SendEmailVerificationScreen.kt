package com.melnolor.auth.emailverification.send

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.auth.composables.LoginAvatar
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.auth.composables.SendEmailButtonRow
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.mockNavigationManager

/**
 * Displays a prompt to send the provided email address and other information regarding the function of sending the email.
 *
 * @param emailAddress The email address to send an email to.
 * @param otpFlowType The parent flow that the email was triggered from.
 * @param viewModel The [SendEmailVerificationViewModel] to handle the verifying of the email.
 * @param onSwitchAccount A callback for when the "Switch Account" button is clicked.
 */
@Composable
fun SendEmailVerificationScreen(
    emailAddress: String,
    otpFlowType: OTPFlowType,
    viewModel: SendEmailVerificationViewModel,
    onSwitchAccount: () -> Unit
) {

    // The address is bolded inside the sentence so the user can check where the email will go. The
    // text is rebuilt with the current address on each recomposition.
    val description = buildAnnotatedString {
        append("To ensure the security and privacy of your details, we need to confirm that this is your email address by sending an email to ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(emailAddress)
        }
        append(".")
        append("\n\nAfter confirming your email address, you will be able to proceed to your account.")
    }

    // Collect UI state of overlay loader.
    val overlayLoaderVisible: Boolean by viewModel.overlayLoaderVisibility.observeAsState(false)

    // Modifier order matters. Background comes before padding so the padded edges are filled too.
    // Padding follows verticalScroll so the 24dp bottom inset scrolls with the content instead of
    // staying fixed.
    Column(
        modifier = Modifier.background(
            MaterialTheme.colorScheme.surface
        ).fillMaxHeight().verticalScroll(rememberScrollState()).padding(
            start = 24.dp, end = 24.dp, bottom = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoginMelnolorLogo()
        // The title text depends on the flow type.
        LoginTitle(modifier = Modifier.padding(vertical = 32.dp), text = otpFlowType.title())
        // Only the login flow shows the avatar, so onSwitchAccount can only be triggered from
        // there.
        if (otpFlowType == OTPFlowType.Login) {
            LoginAvatar(modifier = Modifier.padding(bottom = 32.dp), emailAddress, onSwitchAccount)
        }
        Text(
            modifier = Modifier.padding(
                bottom = 32.dp
            ),
            text = description,
        )
        // Passes the same address shown in the description, plus the flow type, so the request
        // matches what the user was asked to confirm.
        SendEmailButtonRow(onClick = { viewModel.sendEmailVerification(emailAddress, otpFlowType) })
    }

    // Display loading indicator over the entire screen.
    if (overlayLoaderVisible) {
        FullScreenLoadingIndicator()
    }
}

@Preview(name = "Send Email Verification Screen", showBackground = true)
@Composable
private fun SendEmailVerificationScreenPreview() {
    MelnolorWrapper(mockNavigationManager()) {
        SendEmailVerificationScreen(
            emailAddress = "user@mail.example",
            otpFlowType = OTPFlowType.Login,
            viewModel = SendEmailVerificationViewModel(),
            onSwitchAccount = {}
        )
    }
}
