/*
 * A two-method callback whose reported status is a nullable Boolean.
 */
package com.melnolor.menu

interface NotificationsActiveCallback {
    fun onBeginGettingNotificationStatus()
    fun notificationStatus(isActive: Boolean?)
}
