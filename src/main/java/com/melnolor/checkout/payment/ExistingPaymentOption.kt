package com.melnolor.checkout.payment

import com.melnolor.common.utils.ResourceStringProvider

data class ExistingPaymentOption(val option: ExistingCardOption) : PaymentMethodItem {
    override fun buildTitle(resolver: ResourceStringProvider): String =
        option.method.buildTitle(resolver)

    override fun getSubtitle(): String? =
        option.method.subtitle

    override fun getOptions(): PaymentConfig =
        option

    override fun getOrder(): Int? =
        option.method.order

    /**
     * The hash depends only on option.method, while data-class equality still compares the whole
     * option.
     */
    override fun hashCode(): Int =
        option.method.hashCode()

    override fun toString(): String =
        "Existing(option=$option)"
}
