/*
 * Offers Zip as an express-checkout payment method built from an order's Zip gateway slug.
 * fromOrder finds the slug, and startPayment uses it to fetch a Zip payment URL. A URL yields a
 * web payment state, while a thrown error or a missing URL is recorded and returned as a failure
 * state.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import com.norvotec.model.payment.ZipPaymentGateway
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melnolor.R
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.ZipSpecification
import com.norvotec.refactormodel.RefactorOrder
import java.util.concurrent.CancellationException
import kotlinx.parcelize.Parcelize

@Parcelize
class ExpressCheckoutPaymentMethodZip(private val slug: String): ExpressCheckoutPaymentMethod {
    override val imageSource: Int?
        get() = com.melnolor.R.drawable.ic_zip

    override val isEnabled: Boolean get() = true


    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle =
        CheckoutButtonStyle.Standard(com.melnolor.R.string.button_pay_with_zip)

    override val analyticsName: String
        get() = "Zip"

    override val name: String
        get() = "zippay"

    override suspend fun startPayment(
        context: Application,
        order: RefactorOrder
    ): PaymentState {
        // Any throwable from the fetch is wrapped as a failure, so it can be recorded and mapped
        // to a failure state below instead of escaping.
        val result = try {
            ResultOrFailure.Success(
                ExpressCheckoutRepository().fetchZippayUrl(order, slug) { }
            )
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }

        val error = result.exceptionOrNull()
        // Cancellation is rethrown rather than recorded, so coroutine cancellation still
        // propagates to the caller.
        if (error is CancellationException) {
            throw error
        }
        if (error != null) {
            Errors._recordError(error)
        }

        return when (result) {
            is ResultOrFailure.Failure -> PaymentState.Failure(result)
            is ResultOrFailure.Success -> {
                val url = result.value.url
                if (url != null) {
                    WebPaymentState(
                        ZipSpecification(),
                        url,
                    )
                } else {
                    // A successful fetch with no URL still counts as a failure, and the gateway
                    // result is put in the recorded message.
                    Errors._recordError(IllegalStateException("No url for Zip. Gateway result: ${result.value.gatewayResult}"))
                    PaymentState.Failure()
                }
            }
        }
    }

    override fun info(context: Context): String? = null
    override fun title(context: Context): String = context.getString(com.norvotec.R.string.zip_title)

    companion object {
        fun fromOrder(order: RefactorOrder): ExpressCheckoutPaymentMethodZip? {
            // Only the first ZipPaymentGateway counts, and a null gateway list gives no method.
            val slug = order.gateways?.firstOrNull { it is ZipPaymentGateway }?.slug
            return if (slug != null) {
                ExpressCheckoutPaymentMethodZip(slug)
            } else {
                null
            }
        }
    }

    override val showTitleInSummary: Boolean
        get() = false

    /**
     * All instances compare equal whatever their slug, and hashCode uses the constant name, so it
     * stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other is ExpressCheckoutPaymentMethodZip

    override fun hashCode(): Int = name.hashCode()
}
