/*
 * A Flow that collects its upstream through a LoadingEventFilter wrapping the downstream
 * collector, so every value reaches the caller only through that filter.
 */
package com.melnolor.cart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CartFlowWrapper implements Flow {
    public final Flow upstream;

    public CartFlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new LoadingEventFilter(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller's coroutine can suspend; any
        // completed result is reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.a;
    }
}
