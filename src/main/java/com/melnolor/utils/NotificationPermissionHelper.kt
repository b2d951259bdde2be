/*
 * Requests POST_NOTIFICATIONS when it is not yet granted, using the shared request code so that
 * the activity's result callback can recognise the answer.
 */
package com.melnolor.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melnolor.notifications.notificationpermission.PERMISSIONS_REQUEST_NOTIFICATION_PERMISSION

object NotificationPermissionHelper {
    fun requestNotificationPermission(context: Context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return
        }

        // The request needs an Activity, so with any other context the call does nothing.
        if (context is Activity) {
            ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.POST_NOTIFICATIONS")
            ActivityCompat.requestPermissions(context, arrayOf("android.permission.POST_NOTIFICATIONS"), PERMISSIONS_REQUEST_NOTIFICATION_PERMISSION)
        }
    }
}
