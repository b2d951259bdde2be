package com.melnolor.expresscheckout.model

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import com.norvotec.config.FirebaseRemoteConfigBooleanKey

/**
 * Adds a flag key, a standalone flag and the express button's colours to ExpressCheckoutOptions.
 * Source-level form of the lowered ExpressCheckoutFeature.java.
 */
interface ExpressCheckoutFeature : ExpressCheckoutOptions {
    val flagKey: FirebaseRemoteConfigBooleanKey

    val isStandalone: Boolean

    fun createPaymentState(context: PaymentContext, isCheckoutCall: Boolean): PaymentState

    @Composable
    fun render(): ButtonColors
}
