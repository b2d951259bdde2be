/*
 * Turns each cart loading state into the list of SKUs in the cart, skipping items that have no
 * SKU.
 */
package com.melnolor.orderhistory.list

import com.melnolor.CartData
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class CartSkuFlowCollector(
    val downstream: FlowCollector<List<String>>
) : FlowCollector<LoadingState<CartData>> {
    override suspend fun emit(value: LoadingState<CartData>) {
        // Missing data, cart or items at any step yields an empty list.
        downstream.emit(value.data?.cart?.items?.mapNotNull { it.sku } ?: emptyList())
    }
}
