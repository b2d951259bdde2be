/*
 * Handles a failed request by retrying it or reporting the failure. A non-null error wraps the
 * original url, data and headers in a RetryResponseCallback that is enqueued on the client, while
 * a null error passes exception straight to the response handler.
 */
package app.payments

import com.braintreepayments.api.BraintreeException

internal class RetryRequestCallback(
    owner: BraintreeClient,
    response: ApiResponseHandler,
    url: String,
    data: String,
    additionalHeaders: Map<String, String>
)   :
    ErrorListener {
    val owner : BraintreeClient = owner
    val responseCallback :  ApiResponseHandler = response
    val url : String  = url
    val data  = data
    val additionalHeaders = additionalHeaders
    override fun onError(error: TypeVisitor?, exception: BraintreeException?) {
        val client: BraintreeClient = owner as BraintreeClient
        if (error != null) {
            val callback: EnvironmentStore = RetryResponseCallback(
                client,
                url,
                data,
                error,
                additionalHeaders,
                responseCallback
            )
            client.enqueue(BraintreeCallbackTask(1, client, callback))
        } else {
            responseCallback.onTokenizationResult(exception, null)
        }

    }
}
