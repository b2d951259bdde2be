package com.melnolor.products.productdetail.buy;

import com.melnolor.loading.LoadingState;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a LoadingState to the update handler; any other argument type fails the cast.
 */
public final class ListenForUpdatesLambda implements Function1 {
    @Override
    public final Object invoke(Object arg1) {
        return BuyViewModel$listenForUpdates$1.a(((LoadingState)arg1));
    }
}
