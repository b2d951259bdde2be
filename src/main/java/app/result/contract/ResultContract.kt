package app.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * A typed API for starting activities for results.
 *
 * @param I type of input
 * @param S type of success
 */
abstract class ResultContract<in I, out S> {

    /**
     * Create an intent that can be used for ActivityResult
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Parse the activity result from the activity
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): S

    /**
     * @return `null` if the contract always needs to start an activity to produce output, otherwise
     * return a synchronous output and do not start the activity
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<@UnsafeVariance S>? = null
}
