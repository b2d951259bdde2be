/*
 * An AffiliateDestination that carries a single product.
 */
package com.melnolor.account.affiliate

import com.norvotec.refactormodel.RefactorProduct

data class ViewProduct(
    val product: RefactorProduct,
) : AffiliateDestination()
