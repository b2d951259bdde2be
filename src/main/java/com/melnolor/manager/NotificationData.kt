/*
 * Pairs a notification log entry with whether it has been read.
 */
package com.melnolor.manager

import com.norvotec.refactormodel.RefactorNotificationLog

data class NotificationData(
    val notification: RefactorNotificationLog,
    val isRead: Boolean
)
