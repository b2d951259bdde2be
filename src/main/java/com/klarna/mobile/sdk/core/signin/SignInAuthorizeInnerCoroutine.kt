/*
 * Bundles a controller, session data and a SignInConfiguration; its suspend run must be called
 * from a coroutine and first creates the SIGN_IN_STARTING_AUTH analytics event.
 */
package com.klarna.mobile.sdk.core.signin

import com.klarna.mobile.sdk.core.analytics.Analytics
import com.klarna.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.klarna.mobile.sdk.core.io.signin.model.SignInConfiguration

internal class SignInAuthorizeInnerCoroutine(
    private val controller: SignInController,
    private val sessionData: SignInSessionData,
    private val configuration: SignInConfiguration,
) {
    suspend fun run() {
        createAnalyticsEvent(Analytics.Event.SIGN_IN_STARTING_AUTH)
        throw NullPointerException()
    }
}
