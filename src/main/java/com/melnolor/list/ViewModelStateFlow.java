/*
 * Wraps a state flow and forwards its values through a collector that also receives the view
 * model: ProductListHasResultsMapper for mode 0, and ProductNavigationCollector for any other
 * mode. Each collect builds a new wrapper around the downstream collector. The result is the
 * suspension marker when the source suspends, and Unit.a otherwise.
 */
package com.melnolor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ViewModelStateFlow implements Flow {

    public final Flow source;
    public final ProductListViewModel viewModel;
    /**
     * Only 0 is a distinct case; 1, -1 or any other value selects ProductNavigationCollector.
     */
    public final int mode;

    public ViewModelStateFlow(StateFlow stateFlow, ProductListViewModel viewModel, int i) {
        this.mode = i;
        this.source = stateFlow;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector productListHasResultsMapper, Continuation continuation) {
        ProductNavigationCollector productNavigationCollector;
        switch (this.mode) {
            case 0:
                ProductListHasResultsMapper hasResultsMapper = new ProductListHasResultsMapper(productListHasResultsMapper, viewModel);
                Object obj = source.collect(hasResultsMapper, continuation);
                // The suspension marker is returned unchanged so the caller can resume, while a
                // finished collection reports Unit.a.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            default:
                productNavigationCollector = new ProductNavigationCollector(productListHasResultsMapper, viewModel);
                obj = source.collect(productNavigationCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
        }
    }
}
