/*
 * Reports a click on a product in a list. Firebase gets "select_item" with the list id and name
 * and a one-item items array built from the product. Rudderstack gets "Product Clicked" with
 * properties from a separate builder, and the list position is exposed as the nullable integer
 * value.
 */
package com.melnolor.analytics.event

import android.os.Bundle
import com.melnolor.analytics.NullableIntProvider
import com.melnolor.analytics.firebase.FirebaseEvent
import com.melnolor.analytics.firebase.toBundle
import com.norvotec.refactormodel.RefactorProduct

internal data class ProductClickEvent(
    val product: RefactorProduct,
    val listId: String?,
    val listName: String?,
    val position: Int?,
) : RudderstackEvent, NullableIntProvider, FirebaseEvent {
    override val value: Int?
        get() = position
    override val name: String
        get() = "select_item"
    override val rudderstackName: String
        get() = "Product Clicked"
    /**
     * Computed on the first read and then cached for this instance.
     */
    override val rudderstackProperties: Map<String, Any?> by lazy {
        ProductClickEventGenericProperties(this)()
    }
    override val params: Bundle
        get() = Bundle().let { b ->
            b.putString("item_list_id", listId)
            b.putString("item_list_name", listName)
            // Position is left out of the item bundle here; it is still exposed through value and
            // rudderstackProperties.
            b.putParcelableArray(
                "items",
                arrayOf(
                    product.toBundle(index = null)
                )
            )
            b
        }
}
