package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal sealed class SignInPayload : AnalyticsPayload {
    companion object {
        /**
         * Zero; as a const, its value is inlined at each use site.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
