package com.melnolor.products.productdetail.product

import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * ChoiceFlow mode 0: the variants that the loaded product offers to choose from (null while no
 * product is loaded).
 */
class ChoiceFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ProductDetailViewModel,
) : FlowCollector<LoadingState<ProductDetailsData>> {

    override suspend fun emit(value: LoadingState<ProductDetailsData>) {
        downstream.emit(value.data?.product?.variants)
    }
}

/** ChoiceFlow's other modes, which no caller uses, map the same way. */
class ChoiceFlowMappingCollector(downstream: FlowCollector<Any?>, viewModel: ProductDetailViewModel) :
    FlowCollector<LoadingState<ProductDetailsData>> by ChoiceFlowCollector(downstream, viewModel)
