/*
 * Handles one value per call, either forwarding a rating to a callback or navigating to a product
 * page, with the branch fixed at construction. The first constructor fixes kind 2 and stores a
 * view, a product and a NavigationManagerImpl in generic fields; the second stores an order id, a
 * callback and a description for the rating kinds.
 */
package com.melnolor.orderhistory.list

import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerImpl
import com.melnolor.products.productdetail.ProductDetailOverviewView
import com.melnolor.products.productdetail.ProductDirections
import com.norvotec.refactormodel.RefactorProduct

// kinds 0 and 1 report a rating change, kind 2 opens the product page
internal class RatingOrNavigationHandler : Function1<Any, Unit> {
    val kind: Int
    val shouldRating: Boolean
    /**
     * Holds the order id string for the rating kinds and the view for kind 2.
     */
    val orderIdFromBugSnag: Any?
    val doUpdateRating: Any?
    val description: Any?

    constructor(
        view: ProductDetailOverviewView,
        shouldRating: Boolean,
        product: RefactorProduct,
        navigationManager: NavigationManagerImpl
    ) {
        this.kind = 2
        this.orderIdFromBugSnag = view
        this.shouldRating = shouldRating
        this.description = product
        this.doUpdateRating = navigationManager
    }

    constructor(
        shouldRating: Boolean,
        orderIdFromBugSnag: String?,
        doUpdateRating: Function3<*, *, *, *>,
        description: String?,
        kind: Int
    ) {
        this.kind = kind
        this.shouldRating = shouldRating
        this.orderIdFromBugSnag = orderIdFromBugSnag
        this.doUpdateRating = doUpdateRating
        this.description = description
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0, 1 -> {
                val floatValue = p1 as Float
                val function = doUpdateRating as Function3<String, String?, Float, Any?>
                if (shouldRating) {
                    // Ratings below 1 are raised to 1, e.g. 0.0 becomes 1.0 while 3.5 passes
                    // unchanged; nothing is sent unless shouldRating is true and the order id is
                    // non-null.
                    val s = floatValue.coerceAtLeast(1f)
                    val orderId = orderIdFromBugSnag as String?
                    if (orderId != null) {
                        function(orderId, description as String?, s)
                    }
                }
            }
            else -> {
                val product = description as RefactorProduct
                val navigationManager = doUpdateRating as NavigationManager
                // Prefers the product id as text, then the SKU, then an empty string.
                val productKey = product.id?.toString() ?: product.sku ?: ""
                (navigationManager as NavigationManagerImpl).navController.navigate(ProductDirections(shouldRating, productKey))
            }
        }
    }
}
