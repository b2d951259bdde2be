/*
 * Lets a checkout fragment return a typed result to a parent fragment that implements Callbacks,
 * which also supplies analytics.
 */
package com.melnolor.expresscheckout

import androidx.fragment.app.Fragment

import com.melnolor.expresscheckout.model.ExpressCheckoutAnalytics

interface PaymentStateFragment<T> {
    interface Callbacks<T> {
        fun onPaymentStateFragmentResult(frag: PaymentStateFragment<*>, result: T)

        val analytics: ExpressCheckoutAnalytics
    }

    fun asAndroidFragment(): Fragment

    /**
     * Null when there is no parent fragment or the parent does not implement Callbacks.
     */
    val paymentStateCallbacks: Callbacks<T>?
        get() = asAndroidFragment().parentFragment as? Callbacks<T>
}
