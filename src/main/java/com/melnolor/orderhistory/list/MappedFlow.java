/*
 * Wraps a source Flow and, on collect, forwards its emissions through a collector chosen by kind:
 * CartSkuFlowCollector for kind 0 and EmptyListVisibilityCollector for any other kind. Only the
 * collector differs between the branches.
 */
package com.melnolor.orderhistory.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow source;

    public MappedFlow(Flow flow, int i) {
        this.kind = i;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Object collect = this.source.collect(new CartSkuFlowCollector(flowCollector), continuation);
                // A suspended collection returns COROUTINE_SUSPENDED unchanged so the caller
                // suspends too; any other result means collection finished, and Unit.a is returned
                // in its place.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.a;
                }
                return collect;
            default:
                Object collect2 = this.source.collect(new EmptyListVisibilityCollector(flowCollector), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.a;
                }
                return collect2;
        }
    }
}
