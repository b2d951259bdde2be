/*
 * Runs when a recommended product in ProductDetailUpsellsView is clicked. It reaches the hosting
 * fragment through the view's click listener, navigates to the product and records the click at
 * its list position. Both id branches run the same steps, so the id does not change the outcome.
 */
package com.melnolor.products.productdetail

import com.norvotec.refactormodel.RefactorProduct
import app.util4.AppHelpers.Companion.trackProductEvent

/**
 * Navigates to a recommended product from the upsells view and tracks the click.
 */
class UpsellRecommendationClickAction(
    private val view: ProductDetailUpsellsView,
    private val product: RefactorProduct,
    private val position: Int,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val listener = view.productClickListener
                // With no listener set, the click does nothing: there is no navigation and no
                // tracking.
                if (listener != null) {
                    // The listener must be a ProductDetailUpsellClickListener; anything else
                    // throws ClassCastException before navigation or tracking.
                    val parent = (listener as ProductDetailUpsellClickListener).fragment
                    parent.getNavigationManager().navigateToProduct(product)
                    // Tracking runs after navigation with a fixed list id and name, so every
                    // upsell click is reported under the same list, with the position given at
                    // construction.
                    trackProductEvent(
                        analytics = parent.analytics.value,
                        product = product,
                        position = position,
                        listId = "Recommendations",
                        listName = "Upsell Modal Recommendations"
                    )
                }
            }
            else -> {
                val listener = view.productClickListener
                if (listener != null) {
                    val parent = (listener as ProductDetailUpsellClickListener).fragment
                    parent.getNavigationManager().navigateToProduct(product)
                    trackProductEvent(
                        analytics = parent.analytics.value,
                        product = product,
                        position = position,
                        listId = "Recommendations",
                        listName = "Upsell Modal Recommendations"
                    )
                }
            }
        }
    }
}
