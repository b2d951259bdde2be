/*
 * Turns an order item and its list position into a Firebase Analytics item Bundle keyed by the
 * standard Param names. Each call returns a new Bundle.
 */
package com.melnolor.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvotec.refactormodel.RefactorOrderItem

object ItemBundleMapper : (Int, RefactorOrderItem) -> Bundle {
    override fun invoke(index: Int, orderItem: RefactorOrderItem): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, orderItem.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, orderItem.title)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, orderItem.category)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, orderItem.brandName)

            putString(FirebaseAnalytics.Param.AFFILIATION, orderItem.affiliation)
            putDouble(FirebaseAnalytics.Param.PRICE, orderItem.unitLocalCurrencyPrice)
            // Discount and coupon are put only when non-null, so a missing value leaves no key
            // rather than a null entry.
            orderItem.priceOff?.let {
                putDouble(FirebaseAnalytics.Param.DISCOUNT, it)
            }
            orderItem.couponCode?.let {
                putString(FirebaseAnalytics.Param.COUPON, it)
            }
            putInt(FirebaseAnalytics.Param.QUANTITY, orderItem.quantity)
            // The position is the caller's index, for example 0 for the first item if the items
            // are mapped with mapIndexed.
            putInt(FirebaseAnalytics.Param.INDEX, index)
        }
    }
}
