/*
 * Supplies Compose previews with two account cases, a signed-in customer and a null customer, each
 * paired with the same notification status so only the customer differs.
 */
package com.melnolor.menu

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.account.myaccount.NotificationSettingStatus
import com.norvotec.refactormodel.RefactorCustomer
import kotlin.sequences.Sequence

internal class AccountContentPreviewParameterProvider : PreviewParameterProvider<AccountContentPreviewParameter> {
    /**
     * The getter builds a new sequence on each read, and map is lazy, so parameters are created
     * only as the preview tooling iterates them.
     */
    override val values: Sequence<AccountContentPreviewParameter>
        get() = sequenceOf(
            RefactorCustomer(
                email = "test@shop.example",
                fullName = "Test User",
                firstName = "Test",
                lastName = "User",
                authenticated = true,
                avatar = "https://images.example/avatar.png",
                creditBalance = 33.62,
                isClubMember = true,
                affiliateProgramEnabled = true,
                isInfluencer = false,
                emailVerified = true,
            ),
            null,
        ).map { customer ->
            AccountContentPreviewParameter(customer, notificationStatus = NotificationSettingStatus.Done(false))
        }
}
