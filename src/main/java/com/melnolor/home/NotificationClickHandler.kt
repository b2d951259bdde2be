package com.melnolor.home

import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.norvotec.refactormodel.RefactorNotificationLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NotificationClickHandler(private val adapter: NotificationListAdapter) : (RefactorNotificationLog) -> Unit, KoinComponent {
    override fun invoke(notification: RefactorNotificationLog) {
        // The adapter's callback is the fragment's own: it marks the notification read, in the background, so
        // navigation and tracking do not wait for it.
        adapter.callback(notification)
        (adapter.context as NavigationManagerProvider).navigationManager.handleDeepLink(notification.url)
        get<AnalyticEventRepository>().track(GenericEvent("notifications_item_clicked", mapOf("type" to notification.type.orEmpty(), "title" to notification.title.orEmpty())))
    }
}
