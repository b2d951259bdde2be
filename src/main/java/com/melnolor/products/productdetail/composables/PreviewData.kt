package com.melnolor.products.productdetail.composables

import com.norvotec.refactormodel.RestPromoDetails

/**
 * Sample data for the product detail composable previews.
 */
internal object PreviewData {
    val promoDetails1 = RestPromoDetails(
        "1/1/20",
        "2/2/21",
        "EXTRA 15% OFF at checkout",
        "Full terms and conditions",
        "PLATEAU"
    )
}
