/*
 * Adapts a product-detail loading stream into a stream of customer ratings: every state forwards
 * its product's customerRatings downstream, or null while data or product is missing.
 */
package com.melnolor.products.productdetail.reviews

import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactormodel.RestCustomerRatings
import kotlinx.coroutines.flow.FlowCollector

class CustomerRatingsCollector(val downstream: FlowCollector<RestCustomerRatings?>) : FlowCollector<LoadingState<ProductDetailsData>> {
    override suspend fun emit(value: LoadingState<ProductDetailsData>) {
       downstream.emit(value.data?.product?.customerRatings)
    }
}
