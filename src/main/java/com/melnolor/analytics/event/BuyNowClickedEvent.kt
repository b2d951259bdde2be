/*
 * Reports a buy-now tap on one product. properties builds a new map on every read. value takes the
 * product's customersPrice2, which is kept separate from the price property. The Firebase Bundle
 * wraps the product as a single item with a null argument.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.FirebaseValue
import com.melnolor.analytics.firebase.asItemBundle
import com.norvotec.refactormodel.RefactorProduct

/**
 * A plain class, so equality and hashCode are by identity rather than by product.
 */
class BuyNowClickedEvent(val product: RefactorProduct) : AnalyticsEvent, FirebaseEvent, FirebaseValue {

    override val name: String
        get() = "Buy Now Clicked"

    override val properties: Map<String, Any?>
        get() = mapOf(
            "product_slug" to product.slug,
            "product_sku" to product.prodSku,
            "product_name" to product.title2,
            "price" to product.price,
            "brand" to product.brand2,
            "categories" to product.categories
        )

    override val value: Double
        get() = product.customersPrice2

    override val name2: String
        get() = "buy_now_clicked"

    override val params: Bundle
        get() = Bundle().apply {
            // The items array has one entry, and null is passed as asItemBundle's only argument.
            putParcelableArray("items", arrayOf(product.asItemBundle(null)))
        }
}
