/*
 * Base activity implementing BaseView with a single reusable error dialog and New Relic tracing
 * hooks. Lifecycle callbacks forward start and stop to New Relic's application state monitor.
 */
package com.melnolor.common.base

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melnolor.common.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace

abstract class BaseActivity : AppCompatActivity(), BaseView, TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    private var errorDialog: AlertDialog? = null

    override fun onDestroy() {
        super.onDestroy()

        // Dismissing in onDestroy stops a still-open dialog from outliving the activity.
        errorDialog?.dismiss()
    }

    override fun showErrorDialog(dialogTitle: String, dialogBody: String) {
        // Dismissing first keeps one dialog on screen; overwriting the field alone would leave an
        // open dialog that nothing could close.
        errorDialog?.dismiss()
        errorDialog = MaterialAlertDialogBuilder(this)
            .setTitle(dialogTitle)
            .setMessage(dialogBody)
            .setPositiveButton(R.string.error_dialog_button) { _, _ ->
                errorDialog?.dismiss()
            }
            .create()
        errorDialog?.show()
    }

    override fun showNetworkErrorDialog() {
        errorDialog?.dismiss()
        // Same replace-and-show steps as showErrorDialog, but with fixed network error string
        // resources.
        errorDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.network_error_title)
            .setMessage(R.string.network_error_body)
            .setPositiveButton(R.string.error_dialog_button) { _, _ ->
                errorDialog?.dismiss()
            }
            .create()
        errorDialog?.show()
    }

    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // super runs first, then the monitor is told an activity became visible; onStop mirrors
        // this.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
