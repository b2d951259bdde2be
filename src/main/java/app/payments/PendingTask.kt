/*
 * Runs one deferred callback, chosen by mType, when it is executed as a Runnable. Types 0 and 1
 * deliver a response string or an exception to an ApiResponseHandler. The activity constructor
 * fixes type 2, which collects a browser switch result for the observer's AlertDialogEvent. That
 * path checks the live result first, then the cached one, and hands the last one found to the
 * event.
 */
package app.payments

import androidx.fragment.app.FragmentActivity
import androidx.glance.appwidget.protobuf.E0_2
import app.browserswitch.BrowserSwitchResult
import java.io.Serializable

internal class PendingTask private constructor(
    private val mType: Int,
    private val mTarget: Any,
    private val mPayload: Any
) : Runnable  {

    /**
     * Callers must pass 0 with a String payload or 1 with an Exception payload, matching the casts
     * in run.
     */
    internal constructor(
        apiResponseHandler: ApiResponseHandler,
        payload: Serializable,
        type: Int
    ) : this(type, apiResponseHandler, payload)

    internal constructor(
        listener: LifecycleResumeObserver,
        activity: FragmentActivity
    ) : this(2, activity, listener)

    override fun run() {
        when (this.mType) {
            0 -> (this.mTarget as ApiResponseHandler).onTokenizationResult(
                null,
                this.mPayload as String
            )
            1 -> (this.mTarget as ApiResponseHandler).onTokenizationResult(
                this.mPayload as Exception,
                null
            )
            else -> {
                // Reached for any type other than 0 and 1, including the 2 set by the activity
                // constructor.
                val observer = this.mPayload as LifecycleResumeObserver
                val event = observer.payload as AlertDialogEvent
                val client = event.braintreeClient as BraintreeClient
                val activity = this.mTarget as FragmentActivity
                val switchResult: BrowserSwitchResult? =
                    client.browserSwitchClient.getResult(activity )
                var pendingResult: BrowserSwitchResult? = null
                // The live result is used only when its request carries code 13591 and a stored
                // request exists. Its status then decides whether E0_2.Z is called or the stored
                // request is saved again with pending cleared.
                if ((switchResult != null) && ((switchResult.request as BrowserSwitchRequest).requestCode == 13591)) {
                    val pendingRequest =
                        BrowserSwitchStorage.getRequest(
                            activity.applicationContext,
                        )
                    if (pendingRequest != null) {
                        pendingResult =
                             client.browserSwitchClient.getResult(activity)
                        if (pendingResult != null) {
                            when (pendingResult.status) {
                                1 -> E0_2.Z(
                                    activity.applicationContext,
                                    "browserSwitch.request",
                                )

                                2 -> {
                                    pendingRequest.pending = false
                                    BrowserSwitchStorage.storeRequest(
                                        pendingRequest,
                                        activity,
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
                val cachedResult: BrowserSwitchResult? =
                    client.browserSwitchClient.getResultFromCache(activity)
                // A matching cached result replaces any live result found above, because
                // pendingResult is reassigned here.
                if ((cachedResult != null) && ((cachedResult.request as BrowserSwitchRequest).requestCode == 13591)) {
                    pendingResult = client.browserSwitchClient.getResultFromCache(activity)
                    if (pendingResult != null) {
                       val applicationContext = activity.applicationContext
                        E0_2.Z(applicationContext, "browserSwitch.result")
                        E0_2.Z(applicationContext, "browserSwitch.request")
                    }
                }

                // The result is stored on the event even when no listener is set, but it is
                // delivered only when one is.
                if (pendingResult != null) {
                    event.result = pendingResult
                    if (event.listener != null) {
                        event.deliverResult(pendingResult)
                    }
                }
            }
        }
    }
}
