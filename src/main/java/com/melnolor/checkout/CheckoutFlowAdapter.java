/*
 * Adapts a source Flow by wrapping each downstream FlowCollector in one of thirteen collector
 * classes chosen by kind, then collecting the source into that wrapper. Nothing runs until collect
 * is called, and each call builds a fresh wrapper, so wrappers are never shared between
 * collections. The return value follows the coroutine convention: the suspension marker passes
 * through, and any other completion becomes Unit.
 */
package com.melnolor.checkout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CheckoutFlowAdapter implements Flow {
    // Selects which collector wraps the downstream collector.
    public final int kind;
    /**
     * The upstream flow. It is collected once per call to collect.
     */
    public final Flow source;

    /**
     * kind is not range-checked. Example: kind 6 wraps in PaymentComposeResultFilter, while 12 or
     * -1 selects DateSetCollector.
     */
    public CheckoutFlowAdapter(Flow flow, int kind) {
        this.kind = kind;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.source;
        Object result;
        switch (this.kind) {
            case 0:
                result = flow.collect(new DialogEventFilter(flowCollector), continuation);
                // If the source suspends, COROUTINE_SUSPENDED is returned so the caller suspends
                // too. Otherwise the source's own return value is replaced by Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                result = flow.collect(new FilteringCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 2:
                result = flow.collect(new CustomerCheckCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 3:
                result = flow.collect(new OrderFlowCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 4:
                result = flow.collect(new CustomerCheckMapCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 5:
                result = flow.collect(new SavedCardsCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 6:
                result = flow.collect(new PaymentComposeResultFilter(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 7:
                result = flow.collect(new PaymentComposeResultSecondFilter(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 8:
                result = flow.collect(new FilterIsInstanceCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 9:
                result = flow.collect(new StateToBooleanCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 10:
                result = flow.collect(new SimpleInputEventFilter(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 11:
                result = flow.collect(new DataLoadedFilter(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            // Catches 12 and every other out-of-range kind, so a new kind needs its own case above
            // this one.
            default:
                result = flow.collect(new DateSetCollector(flowCollector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
