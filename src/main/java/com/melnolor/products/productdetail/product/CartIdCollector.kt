/*
 * Forwards the postcode of each loaded cart to a string collector, and skips any state whose data,
 * cart or postcode is null.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.CartData
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class CartIdCollector(
  private val downstream: FlowCollector<String>
) : FlowCollector<LoadingState<CartData>> {

  override suspend fun emit(value: LoadingState<CartData>) {
    value.data?.cart?.postcode?.let { downstream.emit(it) }
  }
}
