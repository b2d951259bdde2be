/*
 * Offers a zero-payment method for orders whose first gateway is a ZeroPaymentGateway, confirming
 * the order without collecting any payment details. fromOrder builds the instance, and
 * startPayment asks ExpressCheckoutRepository to complete the zero payment for the stored gateway.
 * It then converts the verification response into a PaymentState. The gateway string is the only
 * state held and the only value parcelled.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melnolor.R
import com.melnolor.common.StoreConfig
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.norvotec.model.payment.ZeroPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import java.util.concurrent.CancellationException

/**
 * The constructor is private, so instances come only from fromOrder or from the Parcelable
 * CREATOR.
 */
class ExpressCheckoutPaymentMethodZero private constructor(val gateway: String) : ExpressCheckoutPaymentMethod {

    override val name: String get() = "zero"

    override fun title(context: Context): String {
        return context.getString(com.norvotec.R.string.zero_title)
    }

    override val imageSource: Int? get() = R.mipmap.ic_launcher

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {
        return CheckoutButtonStyle.Standard(R.string.button_confirm_order)
    }

    /**
     * Only the gateway is sent; the order argument is not used. Cancellation is rethrown and other
     * errors are recorded. A successful response decides the final state through toPaymentState.
     */
    override suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState {
        val result: ResultOrFailure<RefactorPaymentVerificationResponse, Throwable> = try {
            ResultOrFailure.Success(ExpressCheckoutRepository().zeroPayment(gateway))
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }
        // Cancellation must propagate; any other error is recorded
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        if (exception != null) Errors._recordError(exception)

        return when (result) {
            is ResultOrFailure.Failure -> PaymentState.Failure(result)
            is ResultOrFailure.Success -> result.value.toPaymentState()
        }
    }

    override val isEnabled: Boolean = true
    override val showTitleInSummary: Boolean get() = false
    override val analyticsName: String get() = "Zero Payment"

    override fun info(context: Context): String? = null

    /**
     * Any two zero-payment methods are equal whatever their gateway. The hash comes from the
     * constant name, so equal instances share it.
     */
    override fun equals(other: Any?): Boolean = other is ExpressCheckoutPaymentMethodZero

    override fun hashCode(): Int = name.hashCode()
    override fun describeContents(): Int = 0
    /**
     * Only the gateway is written, and CREATOR reads it back; the !! there throws if it is absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gateway)
    }

    companion object {
        fun fromOrder(order: RefactorOrder): ExpressCheckoutPaymentMethodZero? {
            // Only the first gateway is checked. It must be a ZeroPaymentGateway, which the JSON names
            // with the literal string "null", not a null value.
            val gateway = order.gateways?.firstOrNull()
            val slug = gateway?.slug
            // When the ZeroPaymentGateway has a null slug, the gateway falls back to "zero-"
            // followed by StoreConfig.STORE_CODE. For example, a store code X gives "zero-X". Any
            // other first gateway, or none at all, gives null.
            return when (gateway) {
                is ZeroPaymentGateway -> ExpressCheckoutPaymentMethodZero(slug ?: "zero-${StoreConfig.STORE_CODE}")
                else -> null
            }
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressCheckoutPaymentMethodZero> {
            override fun createFromParcel(parcel: Parcel) = ExpressCheckoutPaymentMethodZero(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ExpressCheckoutPaymentMethodZero>(size)
        }
    }

}
