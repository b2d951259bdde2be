package com.melnolor.home

import com.melnolor.manager.NotificationBadgeState
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.result.Failure
import app.result.Success
import android.preference.PreferenceManager
import com.melnolor.PushNotificationsManager
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.manager.BadgeStateListener
import com.melnolor.manager.NotificationData
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.RefactorNotificationLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class NotificationManagerImpl(private val api: MelnolorApi,
                                                    private val prefs: AppPreferences,
                                                    private val pushNotificationsManager: PushNotificationsManager) :
    BadgeStateListener {

    private val isBadgeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val unreadCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Eagerly shared in GlobalScope, so the badge keeps updating with no collectors, and it starts
     * as zero unread with the badge enabled.
     */
    val badgeState: StateFlow<NotificationBadgeState> = combine(
        isBadgeEnabled,
        unreadCount
    ) { enabled, count -> NotificationBadgeState(count, enabled) }.stateIn(GlobalScope, SharingStarted.Eagerly, NotificationBadgeState(0, true))

    init {
        // runCatching swallows any failure, so a failed startup fetch leaves the unread count at 0
        // instead of ending the launch.
        GlobalScope.launch { runCatching { fetchNotifications() } }
    }

    @Suppress("DEPRECATION")
    suspend fun fetchNotifications(): List<NotificationData> {
        try {
            // The stored ID may be null and is passed to the API unchanged.
            val id = PreferenceManager
                .getDefaultSharedPreferences(pushNotificationsManager.context)
                .getString("STORED_GCM_ID", null)
            val notifications = api.getNotificationLogs("Android", id)
            // Forget viewed IDs whose notifications are no longer returned
            val previouslyViewed = prefs.getViewedNotificationIDs().asSequence()
                .filter { viewedId -> notifications.any { it.displayText == viewedId } }.toSet()
            // Storing the pruned set keeps the saved IDs limited to ones the API still returns.
            // Stored {A,B} with A and C returned keeps {A}.
            prefs.setViewedNotificationIDs(previouslyViewed)
            // Continuing that case, only C is unread, giving a count of 1.
            unreadCount.value = notifications.count { it.displayText !in previouslyViewed }
            return notifications.map { NotificationData(it, previouslyViewed.contains(it.displayText)) }
        } catch (e: Throwable) {
            // Every failure leaves through ApiExceptionMapper, so callers see only its mapped
            // exception.
            throw ApiExceptionMapper.toApiException(e, false)
        }
    }

    suspend fun markNotificationAsRead(log: RefactorNotificationLog) {
        val existing = prefs.getViewedNotificationIDs()
            .toMutableSet().apply { log.displayText?.let { add(it) } }
        prefs.setViewedNotificationIDs(existing)
        // The count is adjusted locally without refetching.
        unreadCount.value -= 1
    }

    suspend fun markNotificationsAsRead(logs: ArrayList<RefactorNotificationLog>) {
        val existing = prefs.getViewedNotificationIDs()
            .toList()
        val new = logs.mapNotNull { it.displayText }
        // Stored and new IDs merge into a set, so repeated IDs are saved once.
        val newSet = (existing + new).toSet()
        prefs.setViewedNotificationIDs(newSet)
        unreadCount.value -= logs.size
    }

    private fun notificationsBadgeState(showBadge: Boolean, notificationCount: Int): NotificationBadgeState {
        return NotificationBadgeState(
            notificationCount,
            showBadge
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
