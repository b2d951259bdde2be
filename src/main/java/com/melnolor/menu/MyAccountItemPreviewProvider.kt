/*
 * Supplies nullable RefactorCustomer values to a Compose preview, which renders one preview for
 * each value.
 */
package com.melnolor.menu

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norvotec.refactormodel.RefactorCustomer
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Previews cover no customer (null), a customer with a photo, one without avatar, and one with
 * authenticated false.
 */
internal class MyAccountItemPreviewProvider : PreviewParameterProvider<RefactorCustomer?> {
    /**
     * The getter builds a new sequence on every access. All non-null entries share the same email
     * and name, so the previews differ only in avatar and authenticated.
     */
    override val values: Sequence<RefactorCustomer?>
        get() = sequenceOf(
            null,
            RefactorCustomer(
                email = "test@shop.example",
                fullName = "Test user",
                avatar = "https://avatar.example/test-user.png",
                authenticated = true
            ),
            RefactorCustomer(
                email = "test@shop.example",
                fullName = "Test user",
                authenticated = true
            ),
            RefactorCustomer(
                email = "test@shop.example",
                fullName = "Test user",
                avatar = "https://avatar.example/test-user.png",
                authenticated = false
            )
        )
}
