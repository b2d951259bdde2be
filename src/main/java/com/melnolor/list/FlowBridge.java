/*
 * Wraps a source flow and, on each collect, feeds the source values into one of nine collector
 * classes chosen by kind. Each of those collectors is built around the downstream collector that
 * was passed in. Nothing runs until collect is called, and every call creates a fresh wrapper, so
 * separate collections share no collector state. Every branch follows the same shape: it collects
 * the source into the wrapper, returns the suspension marker unchanged if the source suspended,
 * and otherwise returns Unit.a.
 */
package com.melnolor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBridge implements Flow {

    /**
     * Collected again on every collect call; the flow itself is never modified.
     */
    public final Flow source;
    /**
     * Values 0 to 7 each pick their own collector. Any other value, including negatives or 8,
     * falls to ProductListItemsMapper, so kind 3, for example, routes through
     * ResponseFromLoadingAltCollector.
     */
    public final int kind;

    public FlowBridge(Flow flow, int i) {
        this.kind = i;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector resourceToLoadingMapper, Continuation continuation) {
        ProductListItemsMapper productListItemsMapper;
        switch (this.kind) {
            case 0:
                LoadingResponseMapper loadingResponseMapper = new LoadingResponseMapper(resourceToLoadingMapper);
                Object obj = source.collect(loadingResponseMapper, continuation);
                // The suspension marker must be passed back unchanged so the calling coroutine
                // resumes later. Turning it into Unit.a would signal that collection had finished
                // while it was still running.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 1:
                SuccessfulResponseFilterCollector successfulResponseFilterCollector = new SuccessfulResponseFilterCollector(resourceToLoadingMapper);
                obj = source.collect(successfulResponseFilterCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 2:
                ResponseFromLoadingCollector responseFromLoadingCollector = new ResponseFromLoadingCollector(resourceToLoadingMapper);
                obj = source.collect(responseFromLoadingCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 3:
                ResponseFromLoadingAltCollector responseFromLoadingAltCollector = new ResponseFromLoadingAltCollector(resourceToLoadingMapper);
                obj = source.collect(responseFromLoadingAltCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 4:
                ResponseMetaMapCollector responseMetaMapCollector = new ResponseMetaMapCollector(resourceToLoadingMapper);
                obj = source.collect(responseMetaMapCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 5:
                ProductListLoadStateMapper productListLoadStateMapper = new ProductListLoadStateMapper(resourceToLoadingMapper);
                obj = source.collect(productListLoadStateMapper, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 6:
                ProductListBooleanMapper productListBooleanMapper = new ProductListBooleanMapper(resourceToLoadingMapper);
                obj = source.collect(productListBooleanMapper, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            case 7:
                ProductListSortChangeMapper productListSortChangeMapper = new ProductListSortChangeMapper(resourceToLoadingMapper);
                obj = source.collect(productListSortChangeMapper, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
            default:
                // Kinds outside 0 to 7 reach this branch.
                productListItemsMapper = new ProductListItemsMapper(resourceToLoadingMapper);
                obj = source.collect(productListItemsMapper, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }
                return obj;
        }
    }
}
