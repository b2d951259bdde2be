package com.melnolor.checkout.payment

import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.model.BackgroundStyle
import com.melnolor.expresscheckout.model.StandardBackground
import com.norvotec.refactormodel.RefactorOrder

/**
 * As a single object, equality checks against NewCardOption hold for every reference.
 */
data object NewCardOption : PaymentConfig {
    override fun buildTitle(resources: ResourceStringProvider) : String? = resources.getString(2132017403)
    override fun buildSubtitle(resources: ResourceStringProvider) : String? = null
    override fun getItems(): List<Int> = listOf(2131231169, 2131231121, 2131231047)
    override fun resolveModel(order: RefactorOrder) : BackgroundStyle = StandardBackground(2132017252)
    /**
     * It is always enabled, unlike existing options, which follow their method.
     */
    override fun isEnabled(): Boolean = true
    override fun toString(): String = "NewCard"
}
