/*
 * Supplies four preview cases for SMS sign-in: each of two sent states, with and without an error
 * message.
 */
package com.melnolor.auth.signin

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class SignInSMSParamProvider : PreviewParameterProvider<SignInSMSParameter> {
    override val values: Sequence<SignInSMSParameter>
        get() {
            // 30 000 ms, so the pending-resend cases get a deadline 30 seconds after the values
            // are read; each read creates a new deadline.
            val thirtySeconds = 30000L
            return sequenceOf(
                SignInSMSParameter(SmsSentState("123"), null),
                SignInSMSParameter(SmsSentState("123"), "Invalid code"),
                SignInSMSParameter(
                    SentWithPendingResendState("123", System.currentTimeMillis() + thirtySeconds),
                    "Invalid code",
                ),
                SignInSMSParameter(
                    SentWithPendingResendState("123", System.currentTimeMillis() + thirtySeconds),
                    null,
                ),
            )
        }
}
