/*
 * Receives deep-link intents and forwards each one to the app's launcher activity, then finishes
 * itself. Both onCreate and onNewIntent pass their intent through relaunchApp, while New Relic
 * tracing and app-state calls wrap the lifecycle.
 */
package com.melnolor.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class DeepLinkActivity : AppCompatActivity(), TraceFieldInterface {

    // Hands the intent over to the app's launch activity and closes this one
    fun relaunchApp(intent: Intent) {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the !! then throws. Only the component is borrowed, so the incoming intent's data and
        // extras travel on.
        intent.component = launchIntent!!.component
        // CLEAR_TOP removes the activities above an existing launcher instance in its task instead
        // of stacking them under the new start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun _nr_setTrace(trace: Trace?) {
        // The trace is not kept; onCreate enters its method trace without it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("DeepLinkActivity")
        // enterMethod is retried for as long as it throws NoSuchFieldError; the loop is left only
        // once it returns.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "DeepLinkActivity#onCreate", null)
                break
            } catch (e: NoSuchFieldError) {
                // try entering the method trace again
            }
        }
        super.onCreate(savedInstanceState)

        // Handle the intent
        val intent = getIntent()
        relaunchApp(intent)

        TraceMachine.exitMethod()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        relaunchApp(intent)
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
