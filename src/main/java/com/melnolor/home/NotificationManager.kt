/*
 * Launches one notification fetch in the given scope as soon as an instance is built, and records
 * any failure other than cancellation in Crashlytics; private helpers build a read-ID predicate
 * and a badge state.
 */
package com.melnolor.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.Failure
import app.result.Success
import com.melnolor.manager.NotificationBadgeState
import com.melnolor.manager.NotificationData
import com.norvotec.refactormodel.RefactorNotificationLog
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationManager(private val scope: CoroutineScope, private val fetchNotifications: suspend () -> List<NotificationData>) {

    init {
        // Fetch notifications up front; failures other than cancellation are reported to Crashlytics.
        scope.launch {
            val operation = "Fetch notifications"
            val result = kotlin.runCatching {
                Success(fetchNotifications())
            }.getOrElse {
                Failure(it)
            }
            val error = result.exceptionOrNull()
            // runCatching also catches CancellationException, so it is rethrown here to let
            // cancellation propagate rather than be logged.
            if (error is CancellationException) throw error
            @Suppress("TooGenericExceptionCaught")
            if (error != null) {
                // The message names the operation, and the original error stays as the cause.
                val wrapped = Throwable(operation, error)
                FirebaseCrashlytics.getInstance().recordException(wrapped)
            }
        }
    }

    // Keeps only the IDs that still belong to one of the fetched notifications.
    private fun trimmedReadIdsFilter(notificationsList: List<RefactorNotificationLog>) = { id: String ->
        notificationsList.any { it.displayText == id }
    }

    /**
     * The parameter order is swapped: (true, 3) yields NotificationBadgeState(3, true).
     */
    private fun toNotificationBadgeState(showBadge: Boolean, count: Int): NotificationBadgeState =
        NotificationBadgeState(count, showBadge)
}
