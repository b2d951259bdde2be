/*
 * Adapts a MutableStateFlow so that each collector receives its values through a
 * ButtonVisibilityCollector, which also holds the OrderHistoryListViewModel. A new collector
 * wrapper is made for every collect call.
 */
package com.melnolor.orderhistory.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowMapper implements Flow {
    public final Flow source;
    public final OrderHistoryListViewModel transform;

    public StateFlowMapper(MutableStateFlow mutableStateFlow, OrderHistoryListViewModel function2) {
        this.source = mutableStateFlow;
        this.transform = function2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new ButtonVisibilityCollector(flowCollector, this.transform), continuation);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends; otherwise collection has
        // finished and Unit.a is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.a;
    }
}
