/*
 * Wraps an upstream Flow and, when collected, routes each upstream item through one of three
 * collector wrappers chosen by kind, each built around the downstream collector. Kind 0 uses
 * SelectionFlowFilter, kind 1 uses ScreenEventFilter, and any other value uses
 * NewAddressScreenCollector. A new wrapper is made on every collect call, so collections share no
 * collector state.
 */
package com.melnolor.checkout.address;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AddressFlowMapper implements Flow {
    public final int kind;
    public final Flow upstream;

    public AddressFlowMapper(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                SelectionFlowFilter selectionCollector = new SelectionFlowFilter(flowCollector);
                result = this.upstream.collect(selectionCollector, continuation);
                break;
            case 1:
                ScreenEventFilter eventCollector = new ScreenEventFilter(flowCollector);
                result = this.upstream.collect(eventCollector, continuation);
                break;
            default:
                NewAddressScreenCollector newAddressCollector = new NewAddressScreenCollector(flowCollector);
                result = this.upstream.collect(newAddressCollector, continuation);
                break;
        }
        // Any result other than the suspension marker is reported as Unit. The marker itself is
        // passed back so the calling coroutine stays suspended.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
