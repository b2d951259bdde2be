/*
 * Builds a delivery-area label for the product's stock response as state and postcode joined by
 * one space, or returns null when there is no stock data.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.refactorresponse.RefactorProductStockResponse

internal class StatePostcodeTextLambda(private val productDetailsData: ProductDetailsData) :
    Function0<String?> {
    override fun invoke(): String? {
        val stockResponse: RefactorProductStockResponse? = productDetailsData.productStock.data
        return if (stockResponse != null) {
            val deliveryAreaInfo = stockResponse.destination
            // The state and the postcode fall back separately, so a destination with only postcode
            // "2000" gives "VIC 2000".
            val state = deliveryAreaInfo?.state ?: "VIC"
            val postcode = deliveryAreaInfo?.postcode ?: "3000"
            "$state $postcode"
        } else {
            null
        }
    }
}
