/*
 * Receives the outcome of a notifications lookup, with isCallbackStillVisible letting the caller
 * skip delivery when the receiver is gone.
 */
package com.melnolor.home

import com.norvotec.refactormodel.RefactorNotificationLog

interface NotificationsCallback {
    val isCallbackStillVisible: Boolean

    fun onDidFindNotifications(notifications: ArrayList<RefactorNotificationLog>)

    fun onFailedToFindNotifications(errorMessage: String)

    fun onFailedToFindMoreNotifications()
}
