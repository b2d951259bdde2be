package app.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.braintreepayments.api.PayPalAccountNonce
import androidx.core.content.IntentCompat
import com.melnolor.expresscheckout.paypal.BraintreeRequest
import com.melnolor.expresscheckout.paypal.PayPalActivity
import app.result.Failure
import app.result.Success

/**
 * mode is fixed at construction; only 0 and 1 have their own branches, and every other value takes
 * the PayPal flow.
 */
class MultiResultContract<I, O>(@JvmField val mode: Int) : ActivityResultContract<I, O>() {
    /**
     * Create an intent that can be used for ActivityResult
     */
    override fun createIntent(context: Context, input: I): Intent {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val mimeType = input as String
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType)

            }

            1 -> {
                Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(
                        ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST,
                        input as IntentSenderRequest
                    )
            }

            else -> {
                // The request's req and braintreeToken travel as the "req" and "token" extras.
                val input = input as BraintreeRequest
                val intent: Intent = Intent(context, PayPalActivity::class.java)
                    .putExtra("req", input.req)
                    .putExtra("token", input.braintreeToken)

                intent

            }
        }
    }

    /**
     * @return `null` if the contract always needs to start an activity to produce output, otherwise
     * return a synchronous output and do not start the activity
     */
    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        when (mode) {
            0 -> {
                // Picking content always needs the activity
                input as String
                // The cast throws here, before any launch, if the input is not a String.
                return null
            }

        }
        // Other modes use the base implementation, which returns null, so the activity is always
        // started.
        return super.getSynchronousResult(context, input)
    }

    /**
     * Parse the activity result from the activity
     */
    override fun parseResult(resultCode: Int, intent: Intent?): O {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                var resultIntent = intent
                if (resultCode != Activity.RESULT_OK) {
                    resultIntent = null
                }
                // A non-OK code gives null; on OK the result is the picked content Uri, which is
                // also null if the intent or its data is missing.
                resultIntent?.data as O
            }

            // Passes the code and intent through unparsed, so the caller inspects them itself.
            1 -> ActivityResult(resultCode, intent) as O
            else -> {
                lateinit var result: Any
                // A nonce extra takes precedence over an error extra; the !! throws if the
                // "account_nonce" lookup yields null.
                if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("account_nonce")) {
                    val nonce =
                        IntentCompat.getParcelableExtra(intent, "account_nonce", PayPalAccountNonce::class.java) as Parcelable?
                    result = Success(nonce!!)
                } else if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("error")) {
                    val error = intent.getSerializableExtra("error") as Exception
                    result = Failure(error)
                } else {
                    // Cancellation, a non-OK code, or an intent without either extra all become
                    // Success with a null value, not Failure.
                    result = Success<Exception?>(null)

                }
                result as O
            }
        }
    }


}
