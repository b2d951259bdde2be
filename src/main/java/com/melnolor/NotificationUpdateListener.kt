package com.melnolor

/**
 * Defines callbacks you can implement if you want to receive notifications when
 * Notifications are enabled or disabled;
 */
interface NotificationUpdateListener {
    fun onBeginUpdatingNotificationStatus()
    /**
     * notificationsActive is the resulting state, true when notifications are on.
     */
    fun onDidUpdateNotificationStatus(notificationsActive: Boolean)
    fun onDidFailToUpdateNotificationStatus()
}
