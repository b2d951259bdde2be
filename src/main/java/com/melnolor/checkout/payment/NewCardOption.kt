/*
 * Describes the option to enter a new card: a title from resources, no subtitle, three card brand
 * icons, and a standard confirm-and-pay background.
 */
package com.melnolor.checkout.payment

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.expresscheckout.model.StandardBackground
import com.norvotec.refactormodel.RefactorOrder

/**
 * As a data object it is a singleton, so callers match it with ==.
 */
data object NewCardOption : PaymentConfig {
    override fun buildTitle(resources: ResourceStringProvider) : String? = resources.getString(R.string.credit_card)
    override fun buildSubtitle(resources: ResourceStringProvider) : String? = null
    override fun getItems(): List<Int> = listOf(R.drawable.ic_visa, R.drawable.ic_mastercard, R.drawable.ic_american_express)
    override fun resolveModel(order: RefactorOrder) : BackgroundStyle = StandardBackground(R.string.button_confirm_and_pay)
    /**
     * Enabled whatever the order holds.
     */
    override fun isEnabled(): Boolean = true
    override fun toString(): String = "NewCard"
}
