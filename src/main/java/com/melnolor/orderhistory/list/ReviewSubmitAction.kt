/*
 * Runs one of three callbacks chosen by kind, each taking four untyped arguments. Kinds 0 and 1
 * turn a write-review click into WriteReviewData for the order history or line item view model.
 * Any other kind handles a product detail scroll, which updates the buy price message, the
 * selected section tab and the toolbar title. Every branch casts owner, state and its arguments,
 * so mismatched values throw ClassCastException.
 */
package com.melnolor.orderhistory.list

import com.melnolor.expresscheckout.model.getLocationY
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.products.productdetail.ProductDetailFragment
import com.melnolor.products.productdetail.descriptionTab
import com.melnolor.products.productdetail.galleryTab
import com.melnolor.products.productdetail.reviewsTab
import com.melnolor.products.productdetail.specificationsTab
import com.melnolor.products.productdetail.buy.EmptyBuyMessage
import com.melnolor.products.productdetail.buy.MelnolorFirstPriceState
import com.melnolor.products.productdetail.buy.StandardPriceState
import com.melnolor.products.productdetail.price.PriceViewState
import com.norvotec.CurrencyFormatter
import android.text.SpannedString
import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding

class ReviewSubmitAction(
    val kind: Int,
    val owner: Any,
    val state: Any,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The untyped p1 to p4 let one class serve both as a review callback and as a four-Int scroll
     * listener.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when(kind) {
            0 -> { // OrderHistoryViewHolder
                // The casts fix the argument order as product id, rating, title and image; a null
                // or differently typed argument throws.
                val productId = p1 as String
                val rating = p2 as Float
                val productTitle = p3 as String
                val productImage = p4 as String
                val holder = owner as OrderHistoryViewHolder
                val order = (state as OrderHistoryListItemViewState).order
                // The order code and formatted paid-at text come from the row's order; the rest
                // comes from the click arguments.
                val data = WriteReviewData(order.orderCode, productId, rating, productTitle, productImage, order.formatPaidAt())
                holder.viewModel.onWriteReviewClicked(data)
            }
            1 -> { // OrderHistoryItemViewHolder
                // Same as kind 0, except that the order comes from an OrderLineItemViewState and
                // the event goes to the line item holder's view model.
                val productId = p1 as String
                val rating = p2 as Float
                val productTitle = p3 as String
                val productImage = p4 as String
                val holder = owner as OrderHistoryItemViewHolder
                val order = (state as OrderLineItemViewState).order
                val data = WriteReviewData(order.orderCode, productId, rating, productTitle, productImage, order.formatPaidAt())
                holder.viewModel.onWriteReviewClicked(data)
            }
            else -> { // ProductDetailFragment scroll listener: (scrollX, scrollY, oldScrollX, oldScrollY)
                // Only scrollY is used, but the other casts still throw on a non-Int argument.
                p1 as Int
                val scrollY = p2 as Int
                p3 as Int
                p4 as Int
                val fragment = owner as ProductDetailFragment
                val binding = state as ProductDetailBinding
                val priceViewScreenLocation = binding.priceDescriptionView.priceViewScreenLocation
                val buyViewModel = fragment.productViewModel.buyViewModel
                val scrollView = binding.scrollView
                // The price counts as visible while its screen location is greater than the scroll
                // view's location; for example, 350 against 200 is visible.
                val isPriceVisible = priceViewScreenLocation > scrollView.getLocationY()
                val context = binding.root.context
                // Without loaded data or a product, the price message keeps its last value, but
                // the tab and title updates below still run.
                val data = fragment.productViewModel.productStream.value.data
                if (data != null) {
                    val product = data.product
                    if (product != null) {
                        val priceMessage = buyViewModel.viewStateLiveData
                        if (isPriceVisible) {
                            // The price is still on screen, so no price message is shown
                            priceMessage.value = EmptyBuyMessage.EMPTY
                        } else {
                            val melnolorFirstPrice = product.melnolorFirstPrice
                            val price = product.customersPrice
                            // A group product is priced "From" its lowest variant price.
                            val fromPrice = product.yourPriceMin
                            // A Melnolor First price of 0.0 is treated the same as none, so the
                            // standard price branch is used.
                            if (melnolorFirstPrice != null && melnolorFirstPrice != 0.0) {
                                // Only the second formatter argument differs: true for a group
                                // product and false otherwise.
                                val string = if (product.isGroup) {
                                    CurrencyFormatter.styledCurrencyStringOrNull(melnolorFirstPrice, true, false, context) as SpannedString?
                                } else {
                                    CurrencyFormatter.styledCurrencyStringOrNull(melnolorFirstPrice, false, false, context) as SpannedString?
                                }
                                // Example: a group with yourPriceMin 12.5 gives "From: $12.50",
                                // and otherwise a customersPrice of 9.0 gives "$9.00";
                                // String.format uses the default locale.
                                val priceText = if (product.isGroup && fromPrice != null) {
                                    "From: " + String.format("$%.02f", fromPrice)
                                } else {
                                    String.format("$%.02f", price)
                                }
                                priceMessage.value = MelnolorFirstPriceState(string, priceText)
                            } else {
                                // A group product with a minimum price shows that minimum, and any
                                // other product shows customersPrice, together with savings text
                                // from PriceViewState.
                                val string = if (product.isGroup && fromPrice != null) {
                                    CurrencyFormatter.styledCurrencyStringOrNull(fromPrice, true, false, context) as SpannedString?
                                } else {
                                    CurrencyFormatter.styledCurrencyStringOrNull(price, false, false, context) as SpannedString?
                                }
                                val savingsText = PriceViewState.saveText(product)
                                priceMessage.value = StandardPriceState(string, savingsText)
                            }
                        }
                    }
                }
                // Select the tab of the deepest visible section the scroll position has reached
                val height = binding.tabLayout.height
                // The checks run from the deepest section down, so the furthest section reached
                // wins. The tab bar height is subtracted so a tab switches once its section meets
                // the bottom of the bar. Example: tab bar 100 and specifications section top 900
                // give the specifications tab from scrollY 800. Each value!! throws while a
                // visibility value is null.
                val sections = fragment.productViewModel.sectionsViewModel
                if (fragment.productViewModel.reviewsViewModel.hasReviews.value!! && scrollY >= reviewsTab.scrollToPosition(binding, height)) {
                    sections.selectedTab.value = reviewsTab
                } else if (sections.hasSpecifications.value!! && scrollY >= specificationsTab.scrollToPosition(binding, height)) {
                    sections.selectedTab.value = specificationsTab
                } else if (sections.hasDescription.value!! && scrollY >= descriptionTab.scrollToPosition(binding, height)) {
                    sections.selectedTab.value = descriptionTab
                } else {
                    sections.selectedTab.value = galleryTab
                }
                // The toolbar shows the product title once the title text view's location is above
                // the scroll view's and clears it otherwise; a null product gives an empty title.
                val titleTextViewY = binding.titleDescriptionView.getTitleTextViewY()
                val scrollViewY = scrollView.getLocationY()
                val toolbar = binding.toolbar
                if (titleTextViewY < scrollViewY) {
                    toolbar.setTitle(fragment.product?.title ?: "")
                } else {
                    toolbar.setTitle("")
                }
            }
        }
    }

}
