package com.melnolor.utils

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object NotificationPermissionHelper {
    fun requestNotificationPermission(context: Context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            return
        }

        // Only an Activity context gets a request; any other context returns without asking.
        if (context is Activity) {
            ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.POST_NOTIFICATIONS")
            ActivityCompat.requestPermissions(context, arrayOf("android.permission.POST_NOTIFICATIONS"), 421)
        }
    }
}
