/*
 * Bundles a nullable customer with a notification status as one preview input for account content.
 */
package com.melnolor.menu

import com.melnolor.account.myaccount.NotificationSettingStatus
import com.norvotec.refactormodel.RefactorCustomer

data class AccountContentPreviewParameter(
    val customer: RefactorCustomer?,
    val notificationStatus: NotificationSettingStatus,
)
