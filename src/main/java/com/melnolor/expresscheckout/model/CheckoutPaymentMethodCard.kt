/*
 * Presents a saved or entered credit card as an express checkout option and chooses the payment
 * state that runs when it is picked. createState sends a CitiEppPaymentGateway to an EPP state. A
 * stored card that needs a CVN which was not captured goes to a card state that asks for it. Every
 * other case runs doProcessPayment as a coroutine inside a callback state.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norvotec.model.payment.CitiEppPaymentGateway
import com.norvotec.refactormodel.CreditCard
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored
import payment.ContinuationCallback

data class CheckoutPaymentMethodCard(
    val gw: ContinuationCallback,
    val card: CreditCard,
    val capturedCvn: String?,
) : ExpressCheckoutOptions {

    override fun createState(context: PaymentContext): PaymentState {
        return if (gw is CitiEppPaymentGateway) {
            CitiEppPaymentMethod(context, this, gw)
        } else {
            val savedCard = card as? RestCreditCardStored
            // The CVN prompt is used only when all three hold: no CVN was captured, the card is a
            // RestCreditCardStored, and its captureCvc flag is set.
            if (capturedCvn == null && savedCard != null && savedCard.captureCvc) {
                CardPaymentMethod(context, this, null)
            } else {
                // startCoroutineUninterceptedOrReturn runs the block on the given continuation
                // without dispatching. It returns the state directly if payment completes without
                // suspending, or it resumes cont later.
                CallbackAsyncComposePaymentState { cont -> suspend { doProcessPayment(context, null) }.startCoroutineUninterceptedOrReturn(cont as Continuation<PaymentState>) }
            }
        }
    }

    override fun getDescription(stringProvider: ResourceStringProvider): String? {
        return if (!card.isDefault) null else {
            card.getExpiryText(stringProvider)
        }
    }

    override fun getIconRes(): Int? = card.icon

    override fun isEnabled(): Boolean = !card.isDefault

    override fun createBackground(order: RefactorOrder): BackgroundStyle {
        return StandardBackground(R.style.BackgroundWarning, R.drawable.round_background_warning)
    }

    override fun getLabel(): String = card.cardType.name

    override fun getPriceText(stringProvider: ResourceStringProvider): String {
        // Wallet brands get an empty type, so a stored "googlepay" card formats with only its
        // number text, while a VISA card gets "VISA".
        val cardType = when ((card as? RestCreditCardStored)?.cardBrand) {
            "googlepay" -> ""
            "applepay" -> ""
            else -> card.cardType.name.uppercase()
        }
        return stringProvider.getString(R.string.formatCreditCardWithNumbers, cardType, card.getNumberText(stringProvider))
    }

    override fun getSubtitle(stringProvider: ResourceStringProvider): String? {
        return card.getNumberText(stringProvider)
    }

    /**
     * Pays through the live ExpressCheckoutPaymentMethodCard, which encrypts the card for the
     * order's Adyen (or Melnolor Money) gateway and asks for the plan or CVN itself when needed;
     * eppPlan is not passed on.
     */
    suspend fun doProcessPayment(context: PaymentContext, eppPlan: String?): PaymentState =
        ExpressCheckoutPaymentMethodCard(card, capturedCvn).startPayment(context.app, context.order)
}
