package com.melnolor.expresscheckout.model

import H2.a_2
import H2.b_2
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.d0_2
import com.adyen.checkout.cse.EncryptionException
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.model.payment.CitiEppPaymentGateway
import com.norvotec.refactormodel.CreditCard
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored
import paymentgateway.PaymentGateway
import reporting.ErrorReporter2

data class CheckoutPaymentMethodCard(
    val gw: PaymentGateway,
    val card: CreditCard,
    val capturedCvn: String?,
) : ExpressCheckoutOptions {

    override fun createState(context: PaymentContext): PaymentState {
        // A Citi EPP gateway always gets its own state, whatever the card type.
        return if (gw is CitiEppPaymentGateway) {
            CitiEppPaymentMethod(context, this, gw)
        } else {
            val savedCard = card as? RestCreditCardStored
            // A stored card that needs a CVC but has none captured goes to CardPaymentMethod to
            // collect one. Every other non-EPP card is processed at once with no EPP plan.
            if (capturedCvn == null && savedCard != null && savedCard.captureCvc) {
                CardPaymentMethod(context, this, null)
            } else {
                CallbackAsyncComposePaymentState { callback -> doProcessPayment(context, null, callback) }
            }
        }
    }

    override fun getDescription(stringProvider: ResourceStringProvider): String? {
        return if (!card.isDefault) null else {
            card.getExpiryText(stringProvider)
        }
    }

    override val iconRes: Int?
        get() = card.icon

    override val isEnabled: Boolean
        get() = !card.isDefault

    override fun createBackground(order: RefactorOrder): BackgroundStyle {
        return StandardBackground(R.style.BackgroundWarning, R.drawable.round_background_warning)
    }

    override val label: String
        get() = card.cardType.name

    override fun getPriceText(stringProvider: ResourceStringProvider): String {
        // Wallet-backed cards show an empty type name, so only the number text carries meaning.
        val cardType = when (card.paymentMethodType) {
            "googlepay" -> ""
            "applepay" -> ""
            else -> card.cardType.name.uppercase()
        }
        return stringProvider.getString(R.string.formatCreditCardWithNumbers, cardType, card.getNumberText(stringProvider))
    }

    override fun getSubtitle(stringProvider: ResourceStringProvider): String? {
        return card.getNumberText(stringProvider)
    }

    suspend fun doProcessPayment(context: PaymentContext, eppPlan: String?, callback: CallbackAsyncCompose): PaymentState {
        val slug = gw.slug
        val publicKey = gw.publicKey

        val encrypted: String?
        encrypted = if (card is LocalCreditCard) {
            // Trims control characters and spaces, then collapses repeated whitespace
            val holder = card.holder.trim { it <= ' ' }.replace("\\s{2,}".toRegex(), " ")

            val cvc = z1_2.L(card.cvn)
            val expiryMonth = z1_2.L(card.expiryMonth)
            val expiryYear = z1_2.L(card.expiryYear)
            val number = z1_2.L(card.number)

            val unencrypted = try {
                b_2(number, expiryMonth, expiryYear, cvc, holder, 0)
            } catch (e: IllegalStateException) {
                // The error is matched on its exact message text. Only the card-number length
                // error reaches this branch; any other wording goes to the error reporter.
                if (e.message == "number must be null or have 8 to 19 digits (inclusive).") {
                    d0_2.z(Handler(Looper.getMainLooper()), e.message!!, false)
                } else {
                    ErrorReporter2.instance().log(e)
                }
                // Any failure yields null here, which becomes the "Invalid Payment Method" state
                // below instead of an exception.
                null
            }

            unencrypted?.let {
                try {
                    a_2.a(it, publicKey)
                } catch (e: EncryptionException) {
                    ErrorReporter2.instance().log(e)
                    null
                }
            }
        } else if (card is RestCreditCardStored) {
            // A stored card sends only the CVC, with all whitespace removed. It stays null when no
            // CVC was captured.
            val cvc = capturedCvn?.replace("\\s".toRegex(), "")
            val unencrypted = b_2(null, null, null, cvc, null, 0)
            try {
                a_2.a(unencrypted, publicKey)
            } catch (e: EncryptionException) {
                ErrorReporter2.instance().log(e)
                null
            }
        } else throw IllegalAccessException("Unknown card type $card")

        if (encrypted == null) {
            return PaymentState.Errored("Invalid Payment Method", null)
        }

        val data = mutableMapOf<String, String>()

        data["cardType"] = card.cardType.name

        card.cardholderName?.let { data["token_id"] = it }

        data["encrypted"] = encrypted
        data["gateway"] = slug
        data["order_code"] = context.order.data.orderCode
        data["save_token"] = "true"

        // An explicit plan always wins. A Citi EPP gateway without one defaults to "upfront", and
        // other gateways send no plan.
        when {
            eppPlan != null -> data["eppPlan"] = eppPlan
            gw is CitiEppPaymentGateway -> data["eppPlan"] = "upfront"
        }

        try {
            val result = context.repo.updatePayment(data)
            return result.toCheckoutResult(getEnvironmentName(context.environmentProvider), callback)
        } catch (e: ApiException) {
            ApiExceptionHandler.logError(e, e.message)
            return PaymentState.Errored(e.displayText(context.app), null)
        }
    }
}
