/*
 * Adapts a four-argument permission result into a PermissionsResultCallback call and forwards only
 * whether all permissions were granted.
 */
package com.klarna.mobile.sdk.core.expressbutton

import com.klarna.mobile.sdk.core.natives.permissions.PermissionsResultCallback

internal class PermissionsResultForwarder(
    private val callback: PermissionsResultCallback
) : (Boolean, Int, Collection<String>, Collection<String>) -> Unit {
    override fun invoke(
        allGranted: Boolean,
        requestCode: Int,
        granted: Collection<String>,
        denied: Collection<String>
    ) {
        // The request code and the granted and denied lists are dropped, so the callback cannot
        // tell which permissions were refused.
        callback.onResult(allGranted)
    }
}
