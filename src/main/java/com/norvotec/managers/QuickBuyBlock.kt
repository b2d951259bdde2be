/*
 * Requests a quick-buy for the stored slug through the manager's API and returns the product from
 * the response. The cart data argument is ignored, and any failure is rethrown after
 * ApiExceptionMapper.map.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorrequest.RefactorQuickBuyRequest

internal class QuickBuyBlock(
    private val manager: CartManagerImpl,
    private val slug: String
) : suspend (CartData?) -> RefactorProduct {

    override suspend fun invoke(cartData: CartData?): RefactorProduct = try {
        manager.api.quickBuy(RefactorQuickBuyRequest(slug))
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
