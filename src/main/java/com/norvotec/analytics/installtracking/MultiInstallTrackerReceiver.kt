/*
 * Logs each broadcast's intent, then passes the context and intent unchanged to an InstallTracker.
 */
package com.norvotec.analytics.installtracking

import tracking.InstallTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class MultiInstallTrackerReceiver : BroadcastReceiver() {

    private val tracker = InstallTracker()
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is logged as the text null, since Kotlin's toString on a nullable value
        // doesn't throw.
        Timber.d(intent.toString())
        tracker.onReceive(context, intent)
    }
}
