/*
 * Wraps a saved card option as a payment list item: its title and subtitle both come from the
 * option's method, the option itself is the config, and the hash uses only that method.
 */
package com.melnolor.checkout.payment

import com.melnolor.common.utils.ResourceStringProvider

data class ExistingPaymentOption(val option: ExistingCardOption) : PaymentMethodItem {
    override fun buildTitle(resolver: ResourceStringProvider): String =
        option.method.getSubtitle(resolver)

    override fun getSubtitle(): String? =
        option.method.label

    override fun getOptions(): PaymentConfig =
        option

    // Express checkout options carry no order of their own.
    override fun getOrder(): Int? =
        null

    override fun hashCode(): Int =
        option.method.hashCode()

    override fun toString(): String =
        "Existing(option=$option)"
}
