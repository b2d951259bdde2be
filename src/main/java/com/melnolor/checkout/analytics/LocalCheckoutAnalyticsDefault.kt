/*
 * Zero-argument singleton whose invoke returns null on every call, typed as CheckoutAnalytics?.
 */
package com.melnolor.checkout.analytics

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object LocalCheckoutAnalyticsDefault : Lambda<CheckoutAnalytics?>(0), Function0<CheckoutAnalytics?> {

    override fun invoke(): CheckoutAnalytics? {
        return null
    }
}
