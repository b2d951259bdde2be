/*
 * Sealed base type for sign-in analytics payloads, which also holds a shared integer constant of
 * zero.
 */
package com.klarna.mobile.sdk.core.analytics.model.payload.signin

import com.klarna.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal sealed class SignInPayload : AnalyticsPayload {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
