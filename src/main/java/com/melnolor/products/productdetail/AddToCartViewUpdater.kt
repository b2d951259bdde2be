package com.melnolor.products.productdetail

import com.melnolor.R
import com.melnolor.products.productdetail.buy.BuyMessage
import com.melnolor.products.productdetail.buy.BuyViewState
import com.melnolor.products.productdetail.buy.EmptyBuyMessage
import com.melnolor.products.productdetail.buy.MelnolorFirstPriceState
import com.melnolor.products.productdetail.buy.StandardPriceState
import androidx.core.view.isVisible

/**
 * The id fixes how value is cast: 0 a nullable BuyViewState, 1 a BuyMessage, 2 a nullable Boolean,
 * any other id a Pair of state and message.
 */
class AddToCartViewUpdater(
    private val view: ProductDetailAddToCartView,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        view.bindings.apply {
            when (id) {
                0 -> {
                    // A null state hides the sold-out, subscribe-success and progress views
                    // together.
                    val state = value as BuyViewState?
                    fragmentProductDetailAddToCartSoldOutLayout.isVisible = state == BuyViewState.SoldOut
                    subscribeSuccessLayout.isVisible = state == BuyViewState.SubscribeSuccess
                    progressBar.isVisible = state == BuyViewState.Updating
                }
                1 -> {
                    // This cast is non-null, so a null value throws here, unlike the other ids.
                    val message = value as BuyMessage
                    // All four price texts are set whatever the message type; only the layouts
                    // matching StandardPriceState or MelnolorFirstPriceState are shown. title is
                    // the price and body the hint (the was price, or the standard price for KF).
                    buyNonkfPriceLayout.isVisible = message is StandardPriceState
                    buyNonkfPriceTextView.setText(message.title)
                    buyWasPriceTextView.isVisible = message.body != null
                    buyWasPriceTextView.setText(message.body)

                    val isMelnolorFirst = message is MelnolorFirstPriceState
                    buyKfPriceLayout.isVisible = isMelnolorFirst
                    buyKfPriceTextView.setText(message.title)
                    // The hint string is always formatted, with "" when hint is null, and then
                    // hidden below.
                    buyStandardPriceTextView.setText(view.context.getString(
                        R.string.product_buy_kf_hint,
                        message.body ?: "")
                    )
                    buyStandardPriceTextView.isVisible = message.body != null

                    checkoutNonkfPriceLayout.isVisible = message is StandardPriceState
                    checkoutNonkfPriceTextView.setText(message.title)
                    checkoutWasPriceTextView.setText(message.body)
                    checkoutWasPriceTextView.isVisible = message.body != null

                    checkoutKfPriceLayout.isVisible = isMelnolorFirst
                    checkoutKfPriceTextView.setText(message.title)
                    checkoutStandardPriceTextView.setText(view.context.getString(
                        R.string.product_buy_kf_hint,
                        message.body ?: "")
                    )
                    checkoutStandardPriceTextView.isVisible = message.body != null
                }
                2 -> {
                    // Null counts as false and hides both views.
                    val visible = value as Boolean?
                    buyNowImageView.isVisible = visible == true
                    viewBuyNow.isVisible = visible == true
                }
                else -> {
                    val pair = value as Pair<*, *>
                    // Plain buttons show only for EmptyBuyMessage and price buttons only for a
                    // price message (isError is set on both price states); any other state, or a
                    // null message, hides all four.
                    val state = pair.component1() as BuyViewState?
                    val message = pair.component2() as BuyMessage?

                    // Initial Non-Kf / No message cases
                    buyButtonsLayout.isVisible = state == BuyViewState.InStock && message is EmptyBuyMessage
                    checkoutButtonLayout.isVisible = state == BuyViewState.AddedToCartState && message is EmptyBuyMessage

                    // Buy layout with price
                    buyButtonsPriceLayout.isVisible = state == BuyViewState.InStock && message?.isError == true
                    checkoutButtonPriceLayout.isVisible = state == BuyViewState.AddedToCartState && message?.isError == true
                }
            }
        }
    }
}
