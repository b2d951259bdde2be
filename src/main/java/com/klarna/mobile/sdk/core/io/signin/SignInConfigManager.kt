/*
 * Fetches an identity provider configuration over HTTP and parses the JSON body with the shared
 * Gson into a SignInConfiguration. Analytics events are recorded before the request and after a
 * successful parse. Every failure (non-200 status, empty body, parse error or thrown exception) is
 * logged and ends as a null result rather than propagating. Both suspend methods move their work
 * onto the IO dispatcher. exchangeToken assembles a form-encoded POST carrying authorization-code
 * parameters.
 */
package com.klarna.mobile.sdk.core.io.signin

import androidx.compose.ui.layout.M_2
import com.klarna.mobile.sdk.api.signin.KlarnaSignInError
import com.klarna.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.klarna.mobile.sdk.core.analytics.Analytics
import com.klarna.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.klarna.mobile.sdk.core.analytics.model.payload.signin.SignInIdpConfigurationPayload
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.di.trackEvent
import com.klarna.mobile.sdk.core.io.common.NetworkErrorResponse
import com.klarna.mobile.sdk.core.io.signin.model.SignInConfiguration
import com.klarna.mobile.sdk.core.log.logError
import com.klarna.mobile.sdk.core.log.logInfo
import com.klarna.mobile.sdk.core.util.ParserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.CancellationException

@Suppress("UnnecessaryAbstractClass")
internal abstract class SignInConfigManager : SdkComponent {
    override var parentComponent: SdkComponent? = null

    /**
     * Created on first use, then reused by every later call on this instance, so OkHttp's
     * connection pool is shared.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    suspend fun fetchConfiguration(url: String): SignInConfiguration? {
        // execute() further down blocks the thread, so the whole request runs on the IO
        // dispatcher.
        val remoteConfiguration: SignInConfiguration? = withContext(Dispatchers.IO) {
            try {
                // The start event carries only the URL; the endpoint and issuer fields stay null
                // until a configuration has been parsed.
                trackEvent(
                    createAnalyticsEvent(Analytics.Event.SIGN_IN_FETCHING_IDP_CONFIGURATION).also {
                        it.payload = SignInIdpConfigurationPayload(url, null, null, null)
                    }
                )
                val request = Request.Builder().run {
                    get()
                    url(url)
                    build()
                }
                val response = okHttpClient.newCall(request).execute()
                // The body is read once, before branching, so both the success and the error
                // branches use the same string.
                val body = response.body?.string()
                // isSuccessful accepts any 2xx code, but the extra check narrows it to exactly
                // 200; for example, a 204 falls through to the error branch.
                if (response.isSuccessful && response.code == 200) {
                    if (body.isNullOrEmpty()) {
                        logError("Failed to cast response body as SignInConfiguration (body is null)")
                        // Returning from the lambda ends withContext with null, so the fetch
                        // result is null.
                        return@withContext null
                    }
                    // Gson can yield null, for example for a literal "null" body, so the value
                    // stays nullable and the success event uses safe calls.
                    val configuration: SignInConfiguration? = try {
                        ParserUtil.gson.fromJson(body, SignInConfiguration::class.java)
                    } catch (e: Throwable) {
                        logError("Failed to cast response body as SignInConfiguration (${e.message})")
                        return@withContext null
                    }
                    trackEvent(
                        createAnalyticsEvent(Analytics.Event.SIGN_IN_FETCHED_IDP_CONFIGURATION).also {
                            it.payload = SignInIdpConfigurationPayload(
                                url,
                                configuration?.authorizationEndpoint,
                                configuration?.tokenEndpoint,
                                configuration?.issuer
                            )
                        }
                    )
                    configuration
                } else {
                    // A failed parse of the error body is logged and does not stop the status code
                    // from being logged below.
                    val errorResponse: NetworkErrorResponse? = try {
                        ParserUtil.gson.fromJson(body, NetworkErrorResponse::class.java)
                    } catch (e: Throwable) {
                        ParserUtil.logError("Failed to deserialize object from string with Gson: ${e.message}")
                        null
                    }
                    M_2.x(errorResponse)
                    logError("Failed to fetch SignInConfiguration (${response.code})")
                    null
                }
            } catch (e: Throwable) {
                // Cancellation is logged as info and any other exception as an error; both cases
                // return null.
                if (e is CancellationException) {
                    logInfo("Fetching IDP configuration is cancelled")
                } else {
                    logError("Failed to get Id Provider configuration: ${e.message}")
                }
                null
            }
        }
        return remoteConfiguration
    }

    suspend fun exchangeToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        grantType: String,
        url: String,
        onError: (KlarnaSignInError) -> Unit,
        onSuccess: (KlarnaSignInToken) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                // Form keys follow the OAuth authorization-code grant, with code_verifier carrying
                // the PKCE verifier.
                val postBody = FormBody.Builder().apply {
                    add("code", code)
                    add("code_verifier", codeVerifier)
                    add("redirect_uri", redirectUri)
                    add("client_id", clientId)
                    add("grant_type", grantType)
                }.build()

                val request = Request.Builder().apply {
                    post(postBody)
                    url(url)
                }.build()
            } catch (e: Throwable) {
                logError("Failed to get Id Provider configuration: ${e.message}")
            }
        }
    }
}
