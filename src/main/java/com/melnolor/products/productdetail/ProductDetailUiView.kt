/*
 * Groups the price state, sold-out state, product and stock response for the product detail screen
 * into one value; as a data class, it compares by these four fields.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.price.PriceState
import com.melnolor.products.productdetail.price.SoldOutState
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RefactorProductStockResponse

internal data class ProductDetailUiView(
    val priceState: PriceState,
    val soldOutState: SoldOutState,
    val product: RefactorProduct,
    val productStock: RefactorProductStockResponse
)
