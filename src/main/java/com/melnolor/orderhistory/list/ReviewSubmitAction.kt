package com.melnolor.orderhistory.list

import com.melnolor.expresscheckout.model.getLocationY
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.products.productdetail.ProductDetailFragment
import com.melnolor.products.productdetail.ProductDetailTabs
import com.melnolor.products.productdetail.buy.EmptyBuyMessage
import com.melnolor.products.productdetail.buy.MelnolorFirstPriceState
import com.melnolor.products.productdetail.buy.StandardPriceState
import kotlin.jvm.functions.Function4
import pricelabels.buildSavingsText
import priceformat.formatPriceText
import productbinding.ProductDetailBinding

/**
 * kind decides how the four untyped arguments are read. Kinds 0 and 1 take (productId, rating,
 * title, image) for the two order holders. Any other kind takes scroll offsets, with owner as the
 * fragment and state as the binding.
 */
class ReviewSubmitAction(
    val kind: Int,
    val owner: Any,
    val state: Any,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Every cast throws ClassCastException on an unexpected type, so callers must keep this
     * argument order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when(kind) {
            0 -> { // OrderHistoryViewHolder
                val productId = p1 as String
                val rating = p2 as Float
                val productTitle = p3 as String
                val productImage = p4 as String
                val holder = owner as OrderHistoryViewHolder
                val order = (state as OrderHistoryListItemViewState).order
                val data = WriteReviewData(order.orderCode, productId, productTitle, productImage, rating, order.reviewOrderInfo())
                holder.viewModel.openWriteReview(data)
            }
            1 -> { // OrderHistoryItemViewHolder
                val productId = p1 as String
                val rating = p2 as Float
                val productTitle = p3 as String
                val productImage = p4 as String
                val holder = owner as OrderHistoryItemViewHolder
                val order = (state as OrderLineItemViewState).order
                val data = WriteReviewData(order.orderCode, productId, productTitle, productImage, rating, order.reviewOrderInfo())
                holder.viewModel.openWriteReview(data)
            }
            else -> { // ProductDetailFragment scroll listener: (scrollX, scrollY, oldScrollX, oldScrollY)
                p1 as Int
                val scrollY = p2 as Int
                p3 as Int
                p4 as Int
                val fragment = owner as ProductDetailFragment
                val binding = state as ProductDetailBinding
                val priceViewScreenLocation = binding.priceView.getPriceViewScreenLocation()
                val buyBar = fragment.viewModel.buyBar
                val scrollView = binding.scrollView
                // The price counts as visible while its screen Y is greater than the scroll view's
                // Y, meaning it sits below the scroll view's top edge.
                val isPriceVisible = priceViewScreenLocation > getLocationY(scrollView)
                val context = binding.root.context
                val data = buyBar.productState.value.data
                if (data != null) {
                    val product = data.product
                    if (product != null) {
                        val priceMessage = buyBar.priceMessage
                        if (isPriceVisible) {
                            // The price is still on screen, so no price message is shown
                            priceMessage.k(EmptyBuyMessage)
                        } else {
                            val melnolorFirstPrice = product.melnolorFirstPrice
                            val price = product.price
                            val fromPrice = product.fromPrice
                            // A Melnolor First price of 0.0 is treated the same as none, so the
                            // standard price branch is used.
                            if (melnolorFirstPrice != null && melnolorFirstPrice != 0.0) {
                                val string = if (product.hasMultiplePrices()) {
                                    formatPriceText(melnolorFirstPrice, true, context)
                                } else {
                                    formatPriceText(melnolorFirstPrice, false, context)
                                }
                                // The format always gives two decimals. For example, fromPrice
                                // 12.5 gives "From: $12.50".
                                val priceText = if (product.hasMultiplePrices() && fromPrice != null) {
                                    "From: " + String.format("$%.02f", fromPrice)
                                } else {
                                    String.format("$%.02f", price)
                                }
                                priceMessage.k(MelnolorFirstPriceState(string, priceText))
                            } else {
                                // fromPrice is only shown when the product has multiple prices and
                                // fromPrice is set; otherwise the single price is formatted.
                                val string = if (product.hasMultiplePrices() && fromPrice != null) {
                                    formatPriceText(fromPrice, true, context)
                                } else {
                                    formatPriceText(price, false, context)
                                }
                                val savingsText = buildSavingsText(product.rrp, product.saving, product.savingLabel)
                                priceMessage.k(StandardPriceState(string, savingsText))
                            }
                        }
                    }
                }
                // Select the tab of the deepest visible section the scroll position has reached
                val height = binding.tabBar.height
                // The checks run from the deepest section down, so the furthest section reached
                // wins. The tab bar height is subtracted so a tab switches once its section meets
                // the bottom of the bar. Example: tab bar 100 and third section top 900 give THIRD
                // from scrollY 800. Each value!! throws while a visibility value is null.
                if (fragment.viewModel.fourthSectionState.isVisible.value!! && scrollY >= binding.fourthSection.top - height) {
                    fragment.viewModel.sections.selectedTab.k(ProductDetailTabs.FOURTH)
                } else if (fragment.viewModel.sections.isThirdSectionVisible.value!! && scrollY >= binding.thirdSection.top - height) {
                    fragment.viewModel.sections.selectedTab.k(ProductDetailTabs.THIRD)
                } else if (fragment.viewModel.sections.isSecondSectionVisible.value!! && scrollY >= binding.secondSection.top - height) {
                    fragment.viewModel.sections.selectedTab.k(ProductDetailTabs.SECOND)
                } else {
                    fragment.viewModel.sections.selectedTab.k(ProductDetailTabs.FIRST)
                }
                val titleTextViewY = binding.productHeader.getTitleTextViewY()
                val scrollViewY = getLocationY(scrollView)
                val toolbar = binding.toolbar
                // The toolbar shows the product name only after the title has scrolled above the
                // top of the scroll view.
                if (titleTextViewY < scrollViewY) {
                    toolbar.setTitle(fragment.product?.name ?: "")
                } else {
                    toolbar.setTitle("")
                }
            }
        }
    }

}
