package com.melnolor.menu

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.account.myaccount.NotificationSettingStatus
import com.norvotec.refactormodel.RefactorCustomer
import kotlin.sequences.Sequence

/**
 * Yields two previews, one with a sample customer and one with a null customer, both using
 * notification status Done(false).
 */
private class AccountContentPreviewParameterProvider : PreviewParameterProvider<AccountContentPreviewParameter> {
    override val values: Sequence<AccountContentPreviewParameter>
        get() = sequenceOf(
            RefactorCustomer(
                "test@shop.example",
                "Test User",
                "Test",
                "User",
                null,
                null,
                null,
                null,
                true,
                null,
                null,
                "https://images.example/avatar.png",
                null,
                33.62,
                true,
                false,
                null,
                false,
                false,
                null,
                true,
                false,
                false,
                true,
                null,
                null,
                53450480,
                null,
            ),
            null,
        ).map { customer ->
            AccountContentPreviewParameter(customer, notificationStatus = NotificationSettingStatus.Done(false))
        }
}
