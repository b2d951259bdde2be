/*
 * Wraps an upstream Flow so each value passes through one of six collector wrappers, chosen by
 * kind, before reaching the downstream collector. Unlike KindedFlow it carries no source object,
 * so each wrapper receives only the downstream collector. No state is kept between collections, so
 * collecting twice collects upstream twice.
 */
package com.melnolor.checkout.overview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {
    public final int kind;
    public final Flow upstream;

    public TransformedFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 uses CheckoutAddressFlowCollector, 1 CheckoutButtonEnabledCollector, 2
        // CheckoutButtonEnabledStateCollector, 3 CheckoutButtonStyleCollector and 4
        // AddressEditInverseCollector; any other value uses SavingStateCollector.
        switch (this.kind) {
            case 0:
                Object addressResult = this.upstream.collect(new CheckoutAddressFlowCollector(flowCollector), continuation);
                // The COROUTINE_SUSPENDED marker is returned as is so the caller suspends until
                // upstream finishes; any other result means collection completed and is reported
                // as Unit.
                return addressResult == CoroutineSingletons.COROUTINE_SUSPENDED ? addressResult : Unit.INSTANCE;
            case 1:
                Object buttonEnabledResult = this.upstream.collect(new CheckoutButtonEnabledCollector(flowCollector), continuation);
                return buttonEnabledResult == CoroutineSingletons.COROUTINE_SUSPENDED ? buttonEnabledResult : Unit.INSTANCE;
            case 2:
                Object buttonEnabledStateResult = this.upstream.collect(new CheckoutButtonEnabledStateCollector(flowCollector), continuation);
                return buttonEnabledStateResult == CoroutineSingletons.COROUTINE_SUSPENDED ? buttonEnabledStateResult : Unit.INSTANCE;
            case 3:
                Object buttonStyleResult = this.upstream.collect(new CheckoutButtonStyleCollector(flowCollector), continuation);
                return buttonStyleResult == CoroutineSingletons.COROUTINE_SUSPENDED ? buttonStyleResult : Unit.INSTANCE;
            case 4:
                Object addressEditResult = this.upstream.collect(new AddressEditInverseCollector(flowCollector), continuation);
                return addressEditResult == CoroutineSingletons.COROUTINE_SUSPENDED ? addressEditResult : Unit.INSTANCE;
            default:
                Object savingStateResult = this.upstream.collect(new SavingStateCollector(flowCollector), continuation);
                return savingStateResult == CoroutineSingletons.COROUTINE_SUSPENDED ? savingStateResult : Unit.INSTANCE;
        }
    }
}
