/*
 * Sends the join flag to the manager's API as a cart option update and ignores the cart data. Any
 * failure is rethrown after mapping through ApiExceptionMapper.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactormodel.RestV1CartOption

internal class RequestJoinK1Block(
    private val manager: CartManagerImpl,
    private val join: Boolean
) : suspend (CartData?) -> Unit {

    override suspend operator fun invoke(cartData: CartData?) {
        try {
            manager.api.updateCartOptions(
                RestV1CartOption(join)
            )
        } catch (e: Throwable) {
            throw ApiExceptionMapper.map(e, false)
        }
    }
}
