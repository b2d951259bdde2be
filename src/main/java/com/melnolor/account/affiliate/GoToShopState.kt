/*
 * Carries an optional customer; the event handler answers it by opening the affiliate shop link,
 * and toString prints it under the GoToShop name.
 */
package com.melnolor.account.affiliate

import com.norvotec.refactormodel.RefactorCustomer

internal data class GoToShopState(
    val customer: RefactorCustomer?
) : AffiliateBase() {

    override fun toString(): String = "GoToShop(customer=$customer)"
}
