/*
 * Holds the shop's username, description and product list as one value.
 */
package com.melnolor.account.affiliate

import com.norvotec.refactormodel.RefactorProduct

data class AffiliateShopState(
    val username: String,
    val description: String,
    val shopItems: List<RefactorProduct>
)
