/*
 * Exposes the push-notification setting as a state flow and changes it through the manager. The
 * view model registers itself as the manager's update listener when created and unregisters when
 * cleared, so the manager's callbacks move the state between Loading, Done and Error. A toggle
 * request runs in the view-model scope. If it throws an ApiException, the error is shown and
 * recorded, and the state drops to Error carrying the manager's last known value.
 */
package com.melnolor.account.myaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnolor.NotificationUpdateListener
import com.melnolor.PushNotificationsManager
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PushNotificationsViewModel(
    private val notificationManager: PushNotificationsManager
): ViewModel(), NotificationUpdateListener, KoinComponent {

    private val resourceResolver by lazy { get<ResourceResolver>() }
    /**
     * Starts from the manager's current value if known, otherwise Loading; this initializer runs
     * during construction, before the init block registers the listener.
     */
    private val mutableNotificationStatus = MutableStateFlow<NotificationSettingStatus>(getInitialNotificationStatus())

    val notificationStatus: StateFlow<NotificationSettingStatus>
        get() = mutableNotificationStatus

    init {
        notificationManager.registerNotificationListener(this)
    }

    override fun onCleared() {
        notificationManager.unregisterNotificationListener(this)
    }

    private fun getInitialNotificationStatus(): NotificationSettingStatus =
        notificationManager.notificationActive?.let {
            NotificationSettingStatus.Done(it)
        } ?: NotificationSettingStatus.Loading

    fun onToggleNotifications(notificationsEnabled: Boolean) {
        viewModelScope.launch {
            try {
                notificationManager.toggleNotifications(notificationsEnabled)
            } catch (e: ApiException) {
                Errors.showAndRecordApiException(e, e.displayText(resourceResolver))
                onDidFailToUpdateNotificationStatus()
            }
        }
    }

    override fun onBeginUpdatingNotificationStatus() {
        mutableNotificationStatus.value = NotificationSettingStatus.Loading
    }

    override fun onDidUpdateNotificationStatus(notificationsActive: Boolean) {
        mutableNotificationStatus.value = NotificationSettingStatus.Done(notificationsActive)
    }

    override fun onDidFailToUpdateNotificationStatus() {
        // Error keeps the manager's current value, and a null becomes on through the base class
        // default.
        mutableNotificationStatus.value = NotificationSettingStatus.Error(notificationManager.notificationActive)
    }
}
