/*
 * Adapts an upstream Flow by wrapping the downstream collector in one of four collector types
 * chosen by kind, each also given the source object. Collecting it collects upstream through that
 * wrapper, so every value passes through the chosen collector before reaching flowCollector. The
 * source must match the kind: a CommonMarker for kinds 0 to 2 and a RemoteConfigRepositoryImpl
 * otherwise, or the cast throws ClassCastException when collect runs. Nothing is cached, so each
 * collect call collects upstream again.
 */
package com.melnolor.checkout.overview;

import app.config.RemoteConfigRepository;
import app.config.RemoteConfigRepositoryImpl;

import com.melnolor.common.utils.CommonMarker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KindedFlow implements Flow {
    public final int kind;
    public final Object source;
    public final Flow upstream;

    public KindedFlow(Flow upstream, Object source, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 uses OrderBreakdownCollector, 1 RewardStateCollector and 2 TotalCollector; any
        // other value, negatives included, falls to ExpressPaymentStateCollector.
        switch (this.kind) {
            case 0:
                Object orderBreakdownResult = this.upstream.collect(new OrderBreakdownCollector(flowCollector, (CommonMarker) this.source), continuation);
                // If upstream collection suspends, the COROUTINE_SUSPENDED marker is passed back
                // so the caller suspends too; on completion Unit is returned.
                return orderBreakdownResult == CoroutineSingletons.COROUTINE_SUSPENDED ? orderBreakdownResult : Unit.INSTANCE;
            case 1:
                Object rewardStateResult = this.upstream.collect(new RewardStateCollector(flowCollector, (CommonMarker) this.source), continuation);
                return rewardStateResult == CoroutineSingletons.COROUTINE_SUSPENDED ? rewardStateResult : Unit.INSTANCE;
            case 2:
                Object totalResult = this.upstream.collect(new TotalCollector(flowCollector, (CommonMarker) this.source), continuation);
                return totalResult == CoroutineSingletons.COROUTINE_SUSPENDED ? totalResult : Unit.INSTANCE;
            default:
                // The source is cast to RemoteConfigRepository and then to
                // RemoteConfigRepositoryImpl, so an object that only implements the interface
                // fails here.
                Object expressPaymentResult = this.upstream.collect(new ExpressPaymentStateCollector(flowCollector, (RemoteConfigRepositoryImpl) ((RemoteConfigRepository) this.source)), continuation);
                return expressPaymentResult == CoroutineSingletons.COROUTINE_SUSPENDED ? expressPaymentResult : Unit.INSTANCE;
        }
    }
}
