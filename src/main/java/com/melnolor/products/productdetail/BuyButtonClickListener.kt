/*
 * Routes a click to BuyViewModel by id: ids 0 and 3 emit the shared BuyStateError.instance on
 * events, 1 and 5 add to cart, 4 subscribes, and 2 or any other id buys now.
 */
package com.melnolor.products.productdetail

import android.view.View
import com.melnolor.products.productdetail.buy.BuyStateError
import com.melnolor.products.productdetail.buy.BuyViewModel

class BuyButtonClickListener(
    private val viewModel: BuyViewModel,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val error = BuyStateError.instance
        when (id) {
            0 -> viewModel.events.tryEmit(error)
            1 -> viewModel.addToCart()
            2 -> viewModel.buyNow()
            3 -> viewModel.events.tryEmit(error)
            4 -> viewModel.subscribe()
            5 -> viewModel.addToCart()
            else -> viewModel.buyNow()
        }
    }
}
