/*
 * Gates log calls under the "FirebaseCrashlytics" tag and builds ProcessInfo records for app
 * processes. Each logging method checks shouldLog before forwarding to LogInstrumentation, so
 * warnings always go out while debug and verbose messages depend on the platform's per-tag
 * setting. The companion holds a shared instance and two ProcessInfoBuilder factories: one for a
 * single named process, and one that lists running processes with the app's UID and marks the one
 * named like the application's main process.
 */
package app.crashlytics

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import model.ProcessInfo
import process.ProcessInfoBuilder

class CrashlyticsLogger {

    /**
     * Levels at or above INFO short-circuit to true; for example, WARN passes without a lookup,
     * while DEBUG is emitted only if isLoggable reports the tag enabled.
     */
    fun shouldLog(level: Int): Boolean = level >= Log.INFO || Log.isLoggable(
        "FirebaseCrashlytics",
        level
    )

    fun logDebug(message: String?) {
        if (shouldLog(Log.DEBUG)) {
            LogInstrumentation.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logVerbose(message: String?) {
        if (shouldLog(Log.VERBOSE)) {
            LogInstrumentation.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(e: Exception?, message: String?) {
        if (shouldLog(Log.WARN)) {
            LogInstrumentation.w("FirebaseCrashlytics", message, e)
        }
    }

    companion object {

        @JvmField
        val instance = CrashlyticsLogger()

        @JvmStatic
        fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessInfo {
            val builder = ProcessInfoBuilder()
            builder.processName = processName
            builder.pid = pid
            builder.importance = importance
            builder.isDefaultProcess = false
            return builder.build()
        }

        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
            val targetUid = context.applicationInfo.uid
            val mainProcessName = context.applicationInfo.processName
            // If the service is missing or not an ActivityManager, the safe cast yields null and
            // orEmpty gives an empty list, so the method returns an empty result instead of
            // throwing.
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningAppProcesses = activityManager?.runningAppProcesses.orEmpty().toMutableList()

            // Keep only the processes that run under this app's UID.
            val sameUidProcesses =
                runningAppProcesses
                    .filter { it.uid == targetUid }
                    .map { appProcessInfo ->
                        val builder = ProcessInfoBuilder()
                        // One running process with a null name aborts the whole call rather than
                        // being skipped.
                        builder.processName =
                            appProcessInfo.processName ?: throw NullPointerException("Null processName")
                        builder.pid = appProcessInfo.pid
                        builder.importance = appProcessInfo.importance
                        // The default flag comes from comparing the name with the application's
                        // configured process name, not from the pid.
                        builder.isDefaultProcess = appProcessInfo.processName == mainProcessName
                        builder.build()
                    }
            return ArrayList(sameUidProcesses)
        }
    }
}
