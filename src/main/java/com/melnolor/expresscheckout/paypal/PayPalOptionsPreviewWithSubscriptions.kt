package com.melnolor.expresscheckout.paypal

import androidx.compose.runtime.Composable

object PayPalOptionsPreviewWithSubscriptions {
    @Composable
    operator fun invoke() {
        // Same fixed inputs as PayPalOptionsPreviewWithoutSubscriptions except the second argument
        // is true.
        PayPalOptionsScreen("Test disclaimer text", true, "test@test.mail.com", true, PayPalOptionsPreviewWithSubscriptionsSelect)
    }
}
