package com.melnolor.expresscheckout.paypal

import androidx.compose.runtime.Composable

object PayPalOptionsPreviewWithoutSubscriptions {
    @Composable
    operator fun invoke() {
        // Fixed sample inputs; differs from PayPalOptionsPreviewWithSubscriptions only in the second
        // argument.
        PayPalOptionsScreen("Test disclaimer text", false, "test@test.mail.com", true, PayPalOptionsPreviewWithoutSubscriptionsSelect)
    }
}
