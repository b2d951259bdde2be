/*
 * Represents LatitudePay as an express checkout payment method, with the gateway slug as its only
 * state. `fromOrder` builds it from an order's gateways. `startPayment` asks
 * `ExpressCheckoutRepository` for a LatitudePay URL for the order and slug. A returned URL becomes
 * a web payment state, and every other outcome becomes a failure state. The slug is the only value
 * written to and read back from a `Parcel`.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import com.norvotec.model.payment.LatitudePaymentGateway
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.LatitudePaySpecification
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import java.util.concurrent.CancellationException

class ExpressCheckoutPaymentMethodLatitudePay(private val slug: String) : ExpressCheckoutPaymentMethod {

    override val name: String = "latitudepay"
    override val analyticsName: String = "LatitudePay"
    override val showTitleInSummary: Boolean = false

    @get:DrawableRes
    override val imageSource: Int = R.drawable.ic_latitudepay

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle =
        CheckoutButtonStyle.Standard(R.string.button_pay_with_latitudepay)

    override fun title(context: Context): String = context.getString(com.norvotec.R.string.latitude_pay_title)

    override fun info(context: Context): String? = null

    override val isEnabled: Boolean get() = true

    override suspend fun startPayment(
        context: Application,
        order: RefactorOrder
    ): PaymentState {
        // Every throwable from the fetch, cancellation included, is wrapped as a `Failure` here,
        // so the next lines must sort it out.
        val result: ResultOrFailure<RefactorLatitudePayResponse, Throwable> = try {
            ResultOrFailure.Success(
                ExpressCheckoutRepository().fetchLatitudePayUrl(order, slug) { }
            )
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }
        // Rethrowing `CancellationException` lets coroutine cancellation propagate instead of
        // being recorded and reported as a payment failure.
        if (result.exceptionOrNull() is CancellationException) throw result.exceptionOrNull()!!
        result.exceptionOrNull()?.let { Errors._recordError(it) }
        return when (result) {
            is ResultOrFailure.Failure -> PaymentState.Failure(result)
            is ResultOrFailure.Success -> {
                val url = result.value.url
                // A successful response without a URL is still a failure; the `gatewayResult` goes
                // into the recorded exception message.
                if (url != null) {
                    WebPaymentState(LatitudePaySpecification(), url)
                } else {
                    Errors._recordError(IllegalStateException("No url for LatitudePay: "+result.value.gatewayResult))
                    PaymentState.Failure("")
                }
            }
        }
    }

    /**
     * The hash uses only the constant `name`, so it stays consistent with `equals`, which ignores
     * the slug: two instances with different slugs compare equal.
     */
    override fun hashCode(): Int = name.hashCode()
    override fun equals(other: Any?): Boolean = other is ExpressCheckoutPaymentMethodLatitudePay

    override fun describeContents(): Int = 0

    /**
     * Only the slug is written, and `createFromParcel` reads that one string back; the `!!` throws
     * if it comes back null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(slug)
    }

    companion object {
        @field:JvmField
        val CREATOR =
            object : Parcelable.Creator<ExpressCheckoutPaymentMethodLatitudePay> {
                override fun createFromParcel(parcel: Parcel): ExpressCheckoutPaymentMethodLatitudePay =
                    ExpressCheckoutPaymentMethodLatitudePay(
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<ExpressCheckoutPaymentMethodLatitudePay?> {
                    return arrayOfNulls(size)
                }
            }

        fun fromOrder(order: RefactorOrder): ExpressCheckoutPaymentMethodLatitudePay? {
            // Returns null when `gateways` is null, none is a `LatitudePaymentGateway`, or the
            // first match has no slug.
            val gateway = order.gateways?.firstOrNull { it is LatitudePaymentGateway } ?: return null
            val slug = gateway.slug ?: return null
            return ExpressCheckoutPaymentMethodLatitudePay(slug = slug)
        }
    }
}
