package com.melnolor.checkout.payment

import cards.formatTitle
import cards.paymentOrder
import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.common.utils.ResourceStringProvider

data class NewCardPaymentOption(val card: LocalCreditCard) : PaymentMethodItem {
    override fun buildTitle(resolver: ResourceStringProvider): String =
        card.formatTitle(resolver)

    override fun getSubtitle(): String =
        card.cardType.name

    /**
     * Every new card maps to the single NewCardOption config. The card details travel in this
     * item, not in the config.
     */
    override fun getOptions(): PaymentConfig =
        NewCardOption

    override fun getOrder(): Int? =
        card.paymentOrder()

    override fun toString(): String =
        "NewCard(card=$card)"
}
