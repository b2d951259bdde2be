/*
 * Wraps the AndroidX permission calls: one method reports whether a permission is granted, the
 * other asks the system for it only when it is missing and the context is an Activity. If the
 * platform advises showing a rationale and the caller says none was shown, an error is recorded,
 * but the request still goes ahead.
 */
package com.melnolor.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.melnolor.common.errors.Errors

class PermissionsManager {
    fun hasPermission(context: Context, permissionName: String): Boolean =
        ActivityCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(
        context: Context,
        haveProvidedRationaleToUser: Boolean,
        permissionName: String,
        requestCode: Int = 0,
    ) {
        // Non-Activity contexts fall through with no request, since requestPermissions needs an
        // Activity; the answer reaches that Activity's result callback under requestCode.
        if (ActivityCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED &&
            context is Activity
        ) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context,
                    permissionName,
                ) &&
                !haveProvidedRationaleToUser
            ) {
                logMissingPermissionRationale(permissionName)
            }

            ActivityCompat.requestPermissions(context, arrayOf(permissionName), requestCode)
        }
    }

    /**
     * Records an error when a permission is requested without a rationale having been shown.
     */
    private fun logMissingPermissionRationale(permissionName: String) {
        Errors._recordError(
            IllegalStateException(
                "Requested permission $permissionName without recommended rationale.",
            ),
        )
    }
}
