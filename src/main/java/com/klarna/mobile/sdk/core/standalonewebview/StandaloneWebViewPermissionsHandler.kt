/*
 * Adapts a four-argument permission result function to PermissionsResultCallback, so it can be
 * passed wherever such a function is expected.
 */
package com.klarna.mobile.sdk.core.standalonewebview

import com.klarna.mobile.sdk.core.natives.permissions.PermissionsResultCallback

internal class StandaloneWebViewPermissionsHandler(private val callback: PermissionsResultCallback) : (Boolean, Int, Collection<String>, Collection<String>) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: Collection<String>, p4: Collection<String>) {
        this.handleResult(p1, p2, p3, p4)
    }

    private fun handleResult(granted: Boolean, requestCode: Int, permissions: Collection<String>, otherPermissions: Collection<String>) {
        // Only the granted flag reaches the callback; the request code and both permission
        // collections are dropped.
        this.callback.onResult(granted)
    }
}
