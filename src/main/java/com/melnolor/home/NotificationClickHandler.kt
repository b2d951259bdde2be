package com.melnolor.home

import androidx.lifecycle.lifecycleScope
import com.melnolor.analytics.event.GenericEvent
import com.norvotec.refactormodel.RefactorNotificationLog
import kotlinx.coroutines.launch

class NotificationClickHandler(private val holder: NotificationListAdapter) : (RefactorNotificationLog) -> Unit {
    override fun invoke(notification: RefactorNotificationLog) {
        // The cast fails unless the adapter's callback owner is a NotificationsFragment.
        val fragment = holder.callback.owner as NotificationsFragment
        // Marking read runs asynchronously, so navigation and tracking do not wait for it.
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.markNotificationAsRead(notification) }
        fragment.navigationManager.handleDeepLink(notification.url)
        fragment.analytics.value.track(GenericEvent("notifications_item_clicked", mapOf("type" to notification.type, "title" to notification.title)))
    }
}
