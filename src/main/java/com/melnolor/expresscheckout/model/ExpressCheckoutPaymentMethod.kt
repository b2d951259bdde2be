package com.melnolor.expresscheckout.model

import android.app.Application
import android.content.Context
import android.os.Parcelable

import com.norvotec.refactormodel.RefactorOrder

interface ExpressCheckoutPaymentMethod : Parcelable {

    val name: String

    fun title(context: Context): String

    /**
     * Defaults to the short title; override only when the longer form differs.
     */
    fun longTitle(context: Context): String = title(context)

    val showTitleInSummary: Boolean

    fun info(context: Context): String

    val imageSource: Int?

    val analyticsName: String

    val isEnabled: Boolean

    fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle

    /**
     * Takes an Application context, not an Activity one, and suspends until a PaymentState is
     * returned.
     */
    suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState
}
