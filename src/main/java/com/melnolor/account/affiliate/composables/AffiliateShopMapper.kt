/*
 * Holds several unrelated two-argument conversions, picked by the constructor's selector. They
 * build a list key from a product, an analytics bundle for an order line, a pair of buy state and
 * message, offsets of product detail sections, and a License read from JSON. Each branch casts p1
 * and p2 to the types it needs, so callers must pass matching arguments for their selector or get
 * a ClassCastException.
 */
package com.melnolor.account.affiliate.composables

import android.os.Bundle
import com.melnolor.products.productdetail.buy.BuyMessage
import com.melnolor.products.productdetail.buy.BuyViewState
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.OrderLineItemWithBundle
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.databinding.FragmentProductDetailBinding
import com.mikepenz.aboutlibraries.entity.License
import org.json.JSONObject

/** Two-argument lambda bodies, chosen by [selector]. */
internal class AffiliateShopMapper(
    private val selector: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (selector) {
            // The index in p1 is ignored. Only the product's id is used as the key, and it must
            // not be null.
            0 -> {
                val product = p2 as RefactorProduct
                product.id ?: throw IllegalArgumentException("Required value was null.")
            }

            1 -> {
                // p1 is the item's position and p2 pairs the order item with its priced line.
                // Price and discount come from the second, and every other field comes from the
                // first.
                val position = p1 as Int
                val productAndPredefinedState = p2 as Pair<OrderItem, OrderLineItemWithBundle>
                val bundle = Bundle()
                val product = productAndPredefinedState.first
                val productInfo = productAndPredefinedState.second

                bundle.putString("item_id", product.sku)
                bundle.putString("item_name", product.description)
                bundle.putString("item_category", product.category)
                bundle.putString("item_brand", product.brand)
                bundle.putString("affiliation", product.supplierName)
                bundle.putDouble("price", productInfo.price)
                bundle.putDouble("discount", productInfo.discount)

                // The coupon key is set only when a discount description exists.
                productInfo.discountDescription?.let {
                    bundle.putString("coupon", it)
                }

                bundle.putInt("quantity", product.quantity)
                bundle.putInt("index", position)

                bundle
            }

            2 -> {
                val state = p1 as BuyViewState?
                val buyMessage = p2 as BuyMessage?
                Pair(state, buyMessage)
            }

            3 -> 0

            4 -> {
                // Selectors 4 to 6 give how far a section's top lies below the offset in p2. For
                // example, a top of 1200 with p2 of 300 gives 900, and the result is negative when
                // the section starts above that offset.
                val binding = p1 as FragmentProductDetailBinding
                (binding.descriptionSection.top - (p2 as Int))
            }

            5 -> {
                val binding = p1 as FragmentProductDetailBinding
                binding.specificationsSection.top - (p2 as Int)
            }

            6 -> {
                val binding = p1 as FragmentProductDetailBinding
                (binding.reviewsSection.top - (p2 as Int))
            }

            else -> {
                val json = p1 as JSONObject
                val key = p2 as String
                // Only name is required: getString throws JSONException when it is missing, while
                // optString does not throw for the other keys. The key from p2 becomes the last
                // field.
                License(
                    json.getString("name"),
                    json.optString("url"),
                    json.optString("year"),
                    json.optString("spdxId"),
                    json.optString("content"),
                    key,
                )
            }
        }
    }
}
