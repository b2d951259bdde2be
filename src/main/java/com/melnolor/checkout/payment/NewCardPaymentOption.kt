/*
 * Wraps a newly entered card as a payment list item: its number text is the title and its card
 * type's name the subtitle, while each instance reports NewCardOption as its config.
 */
package com.melnolor.checkout.payment

import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.common.utils.ResourceStringProvider

data class NewCardPaymentOption(val card: LocalCreditCard) : PaymentMethodItem {
    override fun buildTitle(resolver: ResourceStringProvider): String =
        card.getNumberText(resolver)

    override fun getSubtitle(): String =
        card.cardType.name

    override fun getOptions(): PaymentConfig =
        NewCardOption

    // A new card carries no order of its own.
    override fun getOrder(): Int? =
        null

    override fun toString(): String =
        "NewCard(card=$card)"
}
