package com.melnolor.expresscheckout.paypal

import androidx.compose.runtime.Composable

object PayPalOptionsLambda1 {
    @Composable
    operator fun invoke() {
        // Fixed sample inputs; differs from PayPalOptionsLambda2 only in the second argument.
        PayPalOptionsScreen("Test disclaimer text", false, "test@test.mail.com", true, PayPalOptionsLambda1Select)
    }
}
