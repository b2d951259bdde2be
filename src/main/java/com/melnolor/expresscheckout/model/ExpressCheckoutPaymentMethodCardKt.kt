/*
 * Links an order's payment gateways to the express-checkout card methods. setupInstalmentPlansFrom
 * finds the instalment gateway by its fixed slug and rebuilds each card method that offers
 * multiple payment options with that gateway's plans. The two gateway properties look up the Adyen
 * gateway, logging when it is missing, and the same slug-identified instalment gateway. encrypted
 * builds an Adyen card from a local card and serializes it with a public key. Build and encryption
 * failures are reported and give null.
 */
package com.melnolor.expresscheckout.model

import adyen.com.adyencse.encrypter.exception.EncrypterException
import com.norvotec.model.payment.AdyenPaymentGateway
import com.norvotec.model.payment.CitiEppPaymentGateway
import adyen.com.adyencse.pojo.Card
import com.melnolor.common.errors.Errors
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorPaymentGateway
import java.util.Date

private const val MELNOLOR_MONEY_GATEWAY_SLUG = "citi-epp-au"

/**
 * Returns the same list instance when nothing changes: no matching gateway, no plans, or no card
 * with multiple payment options. Otherwise it copies the list once, on the first replacement.
 * Example: [card with options, other method] gives a copy with index 0 replaced and index 1 kept.
 */
fun List<ExpressCheckoutPaymentMethod>.setupInstalmentPlansFrom(order: RefactorOrder): List<ExpressCheckoutPaymentMethod> {
    val gateway =
        order.gateways
            ?.find {
                it.slug == MELNOLOR_MONEY_GATEWAY_SLUG && (it as? CitiEppPaymentGateway)?.extraData?.instalmentPlans?.isNotEmpty() == true
            }
            ?: return this

    // The find above already required a CitiEppPaymentGateway with non-empty plans, so this cast
    // holds and the elvis only satisfies nullability.
    val paymentPlans = (gateway as CitiEppPaymentGateway).extraData.instalmentPlans ?: return this

    var result: MutableList<ExpressCheckoutPaymentMethod>? = null

    for (index in indices) {
        val item = this[index]
        if (item is ExpressCheckoutPaymentMethodCard && item.hasMultiplePaymentOptions) {
            if (result == null) {
                result = this.toMutableList()
            }
            // The replacement keeps the card and the captured CVN and only adds the plans.
            result[index] = ExpressCheckoutPaymentMethodCard(
                card = item.card,
                capturedCvn = item.capturedCvn,
                instalmentPlans = paymentPlans,
            )
        }
    }

    return result ?: this
}

internal val RefactorOrder.adyenGateway: AdyenPaymentGateway?
    get() {
        val gateways = gateways
        if (gateways == null) {
            Errors.log("gateways is null")
            return null
        }
        // Takes the first Adyen gateway. If there is none, it logs the gateway count and the first
        // gateway for diagnosis, then returns null.
        return gateways.firstOrNull { it is AdyenPaymentGateway } as AdyenPaymentGateway?
            ?: run {
                Errors.log("No Adyen gateway. Gateways size: ${gateways.size}. First gateway: ${gateways.getOrNull(0).toString()}.")
                null
            }
    }

/**
 * Matches by slug only and gives null without logging when the matched gateway is not a
 * CitiEppPaymentGateway.
 */
internal val RefactorOrder.melnolorMoneyGateway: CitiEppPaymentGateway?
    get() = gateways?.firstOrNull { it.slug == MELNOLOR_MONEY_GATEWAY_SLUG } as? CitiEppPaymentGateway

/**
 * The card encrypted with [publicKey] and serialized, or null when that fails.
 */
fun LocalCreditCard.encrypted(
    publicKey: String
): String? {
    val builder = Card.Builder()
        .setHolderName(holder)
        .setCvc(cvn)
        .setExpiryMonth(expiryMonth)
        .setExpiryYear(expiryYear)
        .setGenerationTime(Date())
        .setNumber(number)
    // Card validation failures arrive as IllegalStateException. The card-number length message is
    // shown through showError, and any other message is only recorded.
    val card = try {
        builder.build()
    } catch (e: IllegalStateException) {
        if (e.message == "number must be null or have 8 to 19 digits (inclusive).") {
            Errors.showError(e.message!!, false)
        } else {
            Errors._recordError(e)
        }
        return null
    }
    // Encryption failures are recorded and give null, the same as build failures.
    return try {
        card.serialize(publicKey)
    } catch (e: EncrypterException) {
        Errors._recordError(e)
        null
    }
}
