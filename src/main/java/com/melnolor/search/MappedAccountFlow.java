/*
 * Exposes a TransformingFlow as a plain Flow. Each collect call wraps the caller's collector in a
 * new HistoryItemMapper and collects the source into it.
 */
package com.melnolor.search;

import com.melnolor.account.TransformingFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedAccountFlow implements Flow {
    public final Flow source;

    public MappedAccountFlow(TransformingFlow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object result = this.source.collect(new HistoryItemMapper(collector), $completion);
        // If the source suspends, the COROUTINE_SUSPENDED marker must be passed up so the caller
        // resumes later; any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
