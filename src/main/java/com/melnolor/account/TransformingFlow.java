package com.melnolor.account;

import com.melnolor.checkout.payment.PaymentOptionCollector;
import com.melnolor.checkout.payment.PaymentSelectionHolder;
import com.melnolor.search.SearchHistoryCollector;
import com.melnolor.search.SearchRepositoryImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps the downstream collector in an adapter chosen by variant. transformer must be a
 * PaymentSelectionHolder for 1, and a SearchRepositoryImpl for any other value. (Variant 0, the
 * account sections mapping through ListMappingCollector, is built nowhere and is left out.)
 */
public final class TransformingFlow implements Flow {
    public final int variant;
    public final Flow source;
    public final Object transformer;

    public TransformingFlow(Flow source, Object transformer, int variant) {
        this.variant = variant;
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (variant) {
            case 1:
                {
                    Object result = source.collect(
                            new PaymentOptionCollector(collector, (PaymentSelectionHolder) transformer),
                            continuation
                    );
                    // A suspended collect returns COROUTINE_SUSPENDED unchanged so the caller can
                    // resume later. A completed collect is reported as Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
            // Any variant other than 1 ends up here.
            default:
                {
                    Object result = source.collect(
                            new SearchHistoryCollector(collector, (SearchRepositoryImpl) transformer),
                            continuation
                    );
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
        }
    }
}
