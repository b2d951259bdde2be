/*
 * A cart update step whose invoke ignores its cart data and returns Unit without doing any work.
 */
package com.norvotec.managers

import com.melnolor.CartData

internal class LoadAndWaitForCartBlock : suspend (CartData?) -> Unit {
    override suspend operator fun invoke(cartData: CartData?) {}
}
