/*
 * Runs one of two actions on a NotificationPermissionActivity, chosen by kind at construction:
 * kind 0 asks the activity's permission helper to request notification permission, and any other
 * value finishes the activity.
 */
package com.melnolor.notifications.notificationpermission

import com.melnolor.utils.NotificationPermissionHelper

class PermissionCallback(
    private val activity: NotificationPermissionActivity,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // The helper is read and cast each time this runs.
                val notificationPermissionHelper: NotificationPermissionHelper =
                    (activity.permissionHelper.value as NotificationPermissionHelper)
                notificationPermissionHelper.requestNotificationPermission(activity)
            }
            else -> {
                activity.finish()
            }
        }
    }
}
