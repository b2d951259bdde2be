package reporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's error reporter: records a caught error that the user does not see. Each error and
 * breadcrumb goes to the log and, once Firebase is started, to Crashlytics as a non-fatal.
 */
class ErrorReporter {

    /** Crashlytics, or null while no FirebaseApp has been started (tests, early start-up). */
    private val crashlytics: FirebaseCrashlytics?
        get() = try {
            FirebaseCrashlytics.getInstance()
        } catch (notStarted: IllegalStateException) {
            null
        }

    fun report(throwable: Throwable) {
        Log.e("ErrorReporter", throwable.message, throwable)
        crashlytics?.recordException(throwable)
    }

    fun recordException(throwable: Throwable) = report(throwable)

    fun reportException(throwable: Throwable) = report(throwable)

    fun reportError(throwable: Throwable) = report(throwable)

    fun logError(throwable: Throwable) = report(throwable)

    fun log(throwable: Throwable) = report(throwable)

    /** A breadcrumb logged beside the recorded errors. */
    fun log(message: String) {
        Log.i("ErrorReporter", message)
        crashlytics?.log(message)
    }

    companion object {
        @get:JvmName("instanceField")
        val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance

        @JvmStatic
        fun instance(): ErrorReporter = instance
    }
}
