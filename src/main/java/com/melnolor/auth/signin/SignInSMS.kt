/*
 * Renders the SMS step of sign-in: a message naming the identifier the code went to, a six-digit
 * code field that submits itself when full, and a resend link or countdown chosen by the runtime
 * type of the state. The code lives in local Compose state, and a keyed effect watches it. A
 * second effect refreshes the countdown once a second from the wall clock. The preview drives the
 * screen with each state from its parameter provider.
 */
package com.melnolor.auth.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.composables.CodeInput
import com.melnolor.compose.mockNavigationManager
import com.melnolor.richtext.MelnolorRichText
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun SignInSMS(
    state: SignInIdentifierProvider,
    onCodeEntered: (String) -> Unit,
    onSendAgainClicked: () -> Unit,
    alternativeSignInModes: List<SignInMode>,
    onAltSignInModeClicked: (SignInMode) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Declared inside the Column, so the typed code survives recomposition but resets when
        // this screen leaves composition.
        val (code, setCode) = remember { mutableStateOf("") }

        // Submit automatically once the full six-digit code has been entered.
        LaunchedEffect(code) {
            // The effect restarts on every change to code, so typing "12345" does nothing and the
            // sixth digit fires the callback once; deleting and retyping a digit fires it again.
            if (code.length == 6) {
                onCodeEntered(code)
            }
        }

        MelnolorRichText(
            stringResource(
                R.string.sign_in_sms_verification_sent,
                state.identifier
            )
        )

        // The limit of 6 here must match the length check above, or the auto-submit never
        // triggers.
        CodeInput(maxNumCode = 6, onCodeChanged = setCode, code = code)

        // A state that is neither of these two types shows no resend line at all.
        if (state is SmsSentState) {
            Text(
                text = stringResource(R.string.sign_in_sms_send_again),
                modifier = Modifier.clickable(onClick = onSendAgainClicked),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelSmall,
            )
        } else if (state is SentWithPendingResendState) {
            val (secondsRemaining, setSecondsRemaining) = remember {
                // Seeded at first composition so the countdown shows a value before the effect's
                // first tick.
                mutableStateOf(state.secondsRemaining(System.currentTimeMillis()))
            }
            // Keyed on state, so a new state instance cancels this loop and starts a fresh one.
            // Each tick recomputes from the current time rather than decrementing, so a delayed
            // tick does not skew the count.
            LaunchedEffect(state) {
                while (isActive) {
                    setSecondsRemaining(state.secondsRemaining(System.currentTimeMillis()))
                    delay(1000) // each second.
                }
            }

            Text(
                text = stringResource(R.string.sign_in_sms_send_again_in_seconds, secondsRemaining),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // With an empty list the whole alternative section is omitted.
        if (alternativeSignInModes.isNotEmpty()) {
            AlternativeSignInList(R.string.sign_in_cant_access_phone) {
                SignInModeList(onAltSignInModeClicked, alternativeSignInModes)
            }
        }
    }
}

@Composable
private fun SignInSMSPreview(@PreviewParameter(SignInSMSParamProvider::class) parameter: SignInSMSParameter) {
    // Uses a mock navigation manager, offers every SignInMode as an alternative and ignores all
    // callbacks.
    MelnolorWrapper(mockNavigationManager()) {
        SignInSMS(
            state = parameter.state,
            onCodeEntered = {},
            onSendAgainClicked = {},
            alternativeSignInModes = SignInMode.values().toList(),
            onAltSignInModeClicked = {}
        )
    }
}
