/*
 * Offers Openpay as an express-checkout payment method. fromOrder picks an Openpay gateway slug
 * from the order. startPayment sends that slug to ExpressCheckoutRepository to fetch a hosted
 * payment form. It then flattens the form into one URL and returns it in a WebPaymentState. The
 * slug is the only state an instance holds, and it is all that is written to or read from a
 * Parcel.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.OpenPaySpecification
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.OpenpayForm
import com.norvotec.refactorresponse.OpenpayResponse
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl.Companion.toHttpUrl

class ExpressCheckoutPaymentMethodOpenpay(private val slug: String) : ExpressCheckoutPaymentMethod {

    override val name: String get() = "openpay"

    override fun title(context: Context): String {
        return context.getString(com.norvotec.R.string.open_pay_title)
    }

    override val imageSource: Int? get() = R.drawable.ic_openpay

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {
        return CheckoutButtonStyle.Standard(R.string.button_pay_with_openpay)
    }

    /**
     * Every outcome except cancellation ends as a PaymentState. Repository errors become
     * PaymentState.Failure carrying the failed result. A response whose gatewayResult is not
     * "success", or that has no form, is recorded and becomes an empty PaymentState.Failure.
     */
    override suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState {
        val result: ResultOrFailure<OpenpayResponse, Throwable> = try {
            ResultOrFailure.Success(ExpressCheckoutRepository().fetchOpenpayForm(order, slug) {})
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }

        // Cancellation must propagate; any other error is recorded
        val exception = result.exceptionOrNull()
        // The catch above also traps CancellationException, so it is thrown again here. This lets
        // the calling coroutine finish cancelling instead of reporting a payment failure.
        if (exception is CancellationException) throw exception
        if (exception != null) Errors._recordError(exception)
        return when (result) {
            is ResultOrFailure.Failure -> PaymentState.Failure(result)
            is ResultOrFailure.Success -> {
                when (result.value.gatewayResult) {
                    "success" -> {
                        val formExchange = result.value.form
                        if (formExchange != null) {
                            val url = getRequestUrl(formExchange)
                            WebPaymentState(OpenPaySpecification(), url)
                        } else {
                            Errors._recordError(IllegalStateException("Openpay form is null"))
                            PaymentState.Failure()
                        }
                    }
                    else -> {
                        Errors._recordError(IllegalStateException("Got Openpay result: ${result.value.gatewayResult}"))
                        PaymentState.Failure()
                    }
                }
            }
        }
    }

    /**
     * Appends each form field to the form URL as an already-encoded query parameter, after any
     * query the URL already has. For example, fields a=1 and b=2 on a URL with no query give a URL
     * ending in ?a=1&b=2. toHttpUrl throws on a malformed URL; because this runs after the try in
     * startPayment, that exception reaches its caller.
     */
    private fun getRequestUrl(form: OpenpayForm): String {
        val urlBuilder = form.url.toHttpUrl().newBuilder()
        form.fields.forEach { urlBuilder.addEncodedQueryParameter(it.name, it.value) }
        return urlBuilder.build().toString()
    }

    override val isEnabled: Boolean = true
    override val showTitleInSummary: Boolean get() = false
    override val analyticsName: String get() = "Openpay"

    override fun info(context: Context): String? = null

    /**
     * Any two Openpay methods are equal whatever their slugs. hashCode uses the constant name, so
     * equal instances share a hash.
     */
    override fun equals(other: Any?): Boolean = other is ExpressCheckoutPaymentMethodOpenpay

    override fun hashCode(): Int = name.hashCode()
    override fun describeContents(): Int = 0
    /**
     * Only the slug is written. CREATOR reads it back, and its !! throws if the string is absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.slug)
    }

    companion object {
        fun fromOrder(order: RefactorOrder): ExpressCheckoutPaymentMethodOpenpay? {
            // Uses the first gateway whose slug starts with "openpay" (Openpay has no gateway type of
            // its own). Returns null when the order has no gateways or no such gateway.
            return order.gateways?.firstOrNull { it.slug.startsWith("openpay") }?.slug?.let { ExpressCheckoutPaymentMethodOpenpay(it) }
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressCheckoutPaymentMethodOpenpay> {
            override fun createFromParcel(parcel: Parcel) = ExpressCheckoutPaymentMethodOpenpay(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ExpressCheckoutPaymentMethodOpenpay>(size)
        }
    }

}
