/*
 * Represents the AfterPay express-checkout payment option for an order. It is built from the
 * order's AfterPay gateway slug through fromOrder, or restored from a Parcel. startPayment asks
 * the repository for an AfterPay token using that slug. The token becomes a web payment state
 * whose URL depends on whether the API client targets production. Other failures are recorded and
 * turned into a failed payment state, while cancellation is rethrown. The slug is the only state,
 * and it is the only value written to and read back from the Parcel.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import com.norvotec.model.payment.AfterPayPaymentGateway
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.AfterpaySpecification
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import java.util.concurrent.CancellationException

class ExpressCheckoutPaymentMethodAfterPay(
    private val slug: String,
) : ExpressCheckoutPaymentMethod, Parcelable {
    override val name = "afterpay"
    override val analyticsName = "AfterPay"
    override fun title(context: Context) = context.getString(com.norvotec.R.string.afterpay_title)
    override fun info(context: Context): String? {
        return null
    }

    override val isEnabled: Boolean = true
    override val showTitleInSummary: Boolean = false

    override val imageSource = R.drawable.ic_afterpay

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {
        return CheckoutButtonStyle.Standard(R.string.button_pay_with_afterpay)
    }

    override suspend fun startPayment(
        context: Application,
        order: RefactorOrder
    ): PaymentState {
        // Every Throwable from the fetch is caught as a Failure, so it can be sorted out below
        // instead of escaping from this method.
        val result: ResultOrFailure<RefactorAfterPayResponse, Throwable> = try {
            ResultOrFailure.Success(ExpressCheckoutRepository().fetchAfterPayUrl(order, slug) {})
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }
        // Coroutine cancellation must propagate so the caller's scope stops. Turning it into a
        // Failure state would hide the cancellation from the caller.
        if (result.exceptionOrNull() is CancellationException)
            throw result.exceptionOrNull()!!
        // Remaining failures are recorded before being returned as PaymentState.Failure. A Success
        // has no exception, so nothing is recorded for it.
        result.exceptionOrNull()?.let { Errors._recordError(it) }
        return when (result) {
            is ResultOrFailure.Success -> WebPaymentState(AfterpaySpecification(), paymentUrl(result.value.token.orEmpty()))
            is ResultOrFailure.Failure -> PaymentState.Failure(result)
        }
    }

    /**
     * Chooses the production or sandbox AfterPay checkout page from the API client's target and
     * puts the token in as a query parameter.
     */
    private fun paymentUrl(token: String): String {
        return if (ApiClient.INSTANCE.isTargetingProduction())
            "https://portal.afterpay.com/au/checkout/?token=$token&relativeCallbackUrl="
        else
            "https://portal.sandbox.afterpay.com/au/checkout/?token=$token&relativeCallbackUrl="
    }

    /**
     * Only the slug is written, and createFromParcel reads it back with a single readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any two instances compare equal, whatever their slug. hashCode uses the constant name, so
     * equal instances share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is ExpressCheckoutPaymentMethodAfterPay
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    companion object {
        /**
         * Uses the first AfterPay gateway in the order. Returns null when the order has no
         * gateways, no AfterPay gateway, or that gateway's slug is null.
         */
        fun fromOrder(order: RefactorOrder): ExpressCheckoutPaymentMethodAfterPay? {
            return order.gateways
                ?.firstOrNull { it is AfterPayPaymentGateway }
                ?.slug
                ?.let(::ExpressCheckoutPaymentMethodAfterPay)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressCheckoutPaymentMethodAfterPay> {
            override fun createFromParcel(parcel: Parcel): ExpressCheckoutPaymentMethodAfterPay {
                // The non-null assertion relies on writeToParcel having written the slug.
                return ExpressCheckoutPaymentMethodAfterPay(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ExpressCheckoutPaymentMethodAfterPay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
