/*
 * Shows the screen that asks the user to confirm a changed email address.
 * EmailEditVerificationScreen observes two LiveData values from EmailEditViewModel and passes
 * them, with the view model's resend action, into the stateless EmailVerificationContent. That
 * function lays out a title, a rich-text notice, a divider and a resend prompt in a scrollable
 * column. Because both values are collected with observeAsState, the screen recomposes whenever
 * the view model posts a new value.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.auth.composables.EmailNotReceivedText
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.richtext.MelnolorRichText
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

@Composable
fun EmailEditVerificationScreen(
    viewModel: EmailEditViewModel
) {
    // observeAsState yields null until the LiveData emits, so email can be null on first
    // composition; orEmpty below turns that into an empty string before the text is built.
    val email by viewModel.email.observeAsState()
    // The value observed from updateResult goes unchanged to EmailNotReceivedText as its resend
    // countdown, null included.
    val resendCountdown by viewModel.updateResult.observeAsState()

    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(id = R.string.verify_email_title)),
                navigationManager = LocalNavigationManager.current
            )
        }
    ) {
        // The verification text is rebuilt from the current email on each recomposition, and the
        // function reference passes resendEmailVerification itself as the resend handler.
        EmailVerificationContent(
            resendCountdown,
            viewModel.getEmailVerificationText(email.orEmpty()),
            viewModel::resendEmailVerification
        )
    }

}

/**
 * Takes only plain values and a callback, so it holds no view-model state of its own.
 */
@Composable
fun EmailVerificationContent(
    resendCountdown: Long?,
    emailVerification: String,
    onSendAgain: () -> Unit
) {
    // verticalScroll comes after padding in the chain, so the 16dp inset stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        MaterialTheme.typography.bodySmall.copy(
            fontWeight = FontWeight.Bold,
        )
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth()
        ) {
            Text(
                stringResource(id = R.string.verify_email_notice_1),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // The passed string is rendered as HTML markup rather than as plain text.
            MelnolorRichText(
                html = emailVerification,
                style = MaterialTheme.typography.bodyLarge
            )
            Divider(
                modifier = Modifier.padding(vertical = 32.dp)
            )
            EmailNotReceivedText(resendCountdown = resendCountdown, onSendAgain = onSendAgain)
        }
    }
}
