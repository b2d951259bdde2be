package com.melnolor.expresscheckout.paypal

import androidx.compose.runtime.Composable

object PayPalOptionsLambda2 {
    @Composable
    operator fun invoke() {
        // Same fixed inputs as PayPalOptionsLambda1 except the second argument is true.
        PayPalOptionsScreen("Test disclaimer text", true, "test@test.mail.com", true, PayPalOptionsLambda2Select)
    }
}
