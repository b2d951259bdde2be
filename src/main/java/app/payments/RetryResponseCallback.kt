/*
 * Second step of the retry started by RetryRequestCallback. With a response, it calls the client's
 * httpClient.retry with the saved url, data, original error, headers and handler; with a null
 * response, it forwards exception to the handler.
 */
package app.payments

internal class RetryResponseCallback(
    client: BraintreeClient,
    path: String,
    data: String,
    error: TypeVisitor,
    additionalHeaders: Map<String, String>,
    responseCallback : ApiResponseHandler
) : EnvironmentStore {
    private val owner = client
    private val responseCallback  = responseCallback
    private val url : String = path
    private val data  = data
    private val response =  error
    private val additionalHeaders = additionalHeaders
    override fun onResponse(responseBody: HttpResponse?, exception: java.lang.Exception?) {
        val client: BraintreeClient = owner as BraintreeClient
        if (responseBody != null) {
            client.httpClient.retry(url, data, responseBody, response, additionalHeaders, responseCallback)
        } else {
            responseCallback.onTokenizationResult(exception,null)
        }
    }
}
