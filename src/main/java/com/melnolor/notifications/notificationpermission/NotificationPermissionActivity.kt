package com.melnolor.notifications.notificationpermission

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.melnolor.utils.NotificationPermissionHelper

/**
 * Permission results are matched by this request code, so keep it distinct from other request
 * codes.
 */
const val PERMISSIONS_REQUEST_NOTIFICATION_PERMISSION = 421

/**
 * Full-screen request for the notification permission (Android 13 and up): "allow" asks the system
 * through [NotificationPermissionHelper], "not now" and the close icon finish the activity.
 */
class NotificationPermissionActivity : ComponentActivity() {

    /** Resolved from Koin on first use, the way `by inject()` does. */
    val permissionHelper: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectNotificationPermissionHelper(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kind 1 draws the permission screen (kind 0) inside the app theme.
        @Suppress("UNCHECKED_CAST")
        val content = PermissionScreenLambda(this, 1) as (Composer, Int) -> Unit
        setContent { (content as @Composable () -> Unit)() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever the answer, the request screen has done its job.
        if (requestCode == PERMISSIONS_REQUEST_NOTIFICATION_PERMISSION) {
            finish()
        }
    }
}
