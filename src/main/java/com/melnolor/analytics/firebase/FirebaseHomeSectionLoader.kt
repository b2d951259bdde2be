/*
 * Builds a Firebase item Bundle from a RefactorProduct: id, name, brand, up to five categories,
 * price, discount, supplier and an optional list position.
 */
package com.melnolor.analytics.firebase

import android.os.Bundle
import com.norvotec.refactormodel.RefactorProduct

val itemCategoryKeys = listOf(
    "item_category",
    "item_category2",
    "item_category3",
    "item_category4",
    "item_category5",
)

fun RefactorProduct.toBundle(index: Int?): Bundle{
    val bundle = Bundle()

    bundle.putString("item_id", prodSku)
    bundle.putString("item_name", title)
    bundle.putString("item_brand", brand)

    // zip stops at the shorter list, so two categories fill item_category and item_category2,
    // seven keep only the first five, and null adds none.
    itemCategoryKeys.asSequence().zip((categories ?: emptyList()).asSequence()).forEach { (key, category) ->
        bundle.putString(key, category)
    }

    bundle.putDouble("price", customersPrice)
    bundle.putDouble("discount", discount)
    bundle.putString("affiliation", supplierName)

    if (index != null) {
        bundle.putInt("index", index)
    }

    return bundle
}
