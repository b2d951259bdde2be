package com.melnolor.menu

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norvotec.refactormodel.RefactorCustomer
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Previews cover no customer (null), a customer with a photo, one without photoUrl, and one with
 * isLoggedIntoGoogle false.
 */
private class MyAccountItemPreviewProvider : PreviewParameterProvider<RefactorCustomer?> {
    override val values: Sequence<RefactorCustomer?>
        get() = sequenceOf(
            null,
            RefactorCustomer(
                email = "test@shop.example",
                name = "Test user",
                isMarketingEnabled = true,
                isUserLoggingOut = true,
                photoUrl = "https://avatar.example/test-user.png",
                isLoggedIntoGoogle = true
            ),
            RefactorCustomer(
                email = "test@shop.example",
                name = "Test user",
                isMarketingEnabled = true,
                isUserLoggingOut = true,
                isLoggedIntoGoogle = true
            ),
            RefactorCustomer(
                email = "test@shop.example",
                name = "Test user",
                isMarketingEnabled = true,
                isUserLoggingOut = true,
                photoUrl = "https://avatar.example/test-user.png",
                isLoggedIntoGoogle = false
            )
        )
}
