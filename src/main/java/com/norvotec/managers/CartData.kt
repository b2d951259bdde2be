package com.norvotec.managers

import com.norvotec.refactormodel.RefactorStoreProduct
import com.norvotec.refactormodel.RestCart

/**
 * Cart together with its K1 plans
 */
data class CartData(
    val cart: RestCart,
    val k1Plans: List<RefactorStoreProduct>
)
