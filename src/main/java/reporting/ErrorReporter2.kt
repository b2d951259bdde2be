package reporting

import android.util.Log

/**
 * The app's error reporter: records a caught error that the user does not see.
 */
class ErrorReporter2 {
    fun report(throwable: Throwable) {
        Log.e("ErrorReporter", throwable.message, throwable)
    }

    companion object {
        private val instance = ErrorReporter2()

        @JvmStatic
        fun getInstance(): ErrorReporter2 = instance
    }
}
