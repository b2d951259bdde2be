package com.melnolor.home

import com.melnolor.manager.NotificationBadgeState
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success

internal class NotificationManagerImpl {

    private fun notificationsBadgeState(showBadge: Boolean, notificationCount: Int): NotificationBadgeState {
        return NotificationBadgeState(
            notificationCount = notificationCount,
            showBadge = showBadge
        )
    }

    suspend fun reportFetchFailure() {
        // Every throwable, cancellation included, becomes a Failure here so the checks below
        // decide what escapes; only a CancellationException is rethrown.
        val outcome = try {
            Success(fetchNotifications())
        } catch (e: Throwable) {
            Failure(e)
        }
        val exception = outcome.exceptionOrNull()
        // Cancellation must propagate instead of being reported
        if (exception is CancellationException) {
            throw exception
        }
        if (exception != null) {
            // Wrapping keeps the original exception as the cause under a fixed "Fetch
            // notifications" message.
            ErrorReporter.getInstance().recordException(Throwable("Fetch notifications", exception))
        }
    }

}
