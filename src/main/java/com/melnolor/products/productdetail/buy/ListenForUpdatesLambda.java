package com.melnolor.products.productdetail.buy;

import com.melnolor.loading.LoadingState;

import kotlin.jvm.functions.Function1;

/**
 * Maps a LoadingState to its BuyViewState; any other argument type fails the cast.
 */
public final class ListenForUpdatesLambda implements Function1 {
    @Override
    public final Object invoke(Object arg1) {
        return BuyViewModelKt.buyViewStateOf(((LoadingState)arg1));
    }
}
