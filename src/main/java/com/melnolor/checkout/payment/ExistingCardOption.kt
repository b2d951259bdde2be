/*
 * Adapts a saved express checkout method to PaymentConfig, delegating title, subtitle, enablement
 * and background style to that method.
 */
package com.melnolor.checkout.payment

import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.expresscheckout.model.ExpressCheckoutOptions
import com.norvotec.refactormodel.RefactorOrder

data class ExistingCardOption(
    val method: ExpressCheckoutOptions
) : PaymentConfig {
    /**
     * A null or zero icon id gives an empty list, so callers never get a zero resource id.
     */
    private val icons: List<Int> = method.iconRes?.takeIf { it != 0 }?.let { listOf(it) } ?: emptyList()
    /**
     * The title comes from the method's subtitle, and the subtitle from its description.
     */
    override fun buildTitle(resources: ResourceStringProvider) : String? = method.getSubtitle(resources)
    override fun buildSubtitle(resources: ResourceStringProvider) : String? = method.getDescription(resources)
    override fun getItems(): List<Int> = icons
    override fun resolveModel(order: RefactorOrder) : BackgroundStyle = method.createBackground(order)
    override fun isEnabled(): Boolean = method.isEnabled
    override fun toString(): String = "Existing(method=$method)"
}
