package com.melnolor.utils

import android.app.Activity
import android.content.Context

object NotificationPermissionHelper {
    fun requestNotificationPermission(context: Context) {
        if (e0.g_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            return
        }

        // Only an Activity context gets a request; any other context returns without asking.
        if (context is Activity) {
            d0.g_2.f(context, "android.permission.POST_NOTIFICATIONS")
            d0.g_2.e(context, arrayOf("android.permission.POST_NOTIFICATIONS"), 421)
        }
    }
}
