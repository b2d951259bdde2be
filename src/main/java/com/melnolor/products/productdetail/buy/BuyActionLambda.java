package com.melnolor.products.productdetail.buy;

import kotlin.jvm.functions.Function1;

/**
 * kind 0 calls onAddToCart and every other kind calls onBuyNow; the argument must be a String.
 */
public final class BuyActionLambda implements Function1 {
    public final int kind;
    public final BuyViewModel viewModel;

    /**
     * Constructor order is view model first, then kind.
     */
    public BuyActionLambda(BuyViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch(this.kind) {
            case 0: {
                return BuyViewModel$onAddToCart$1.a(this.viewModel, ((String)arg1));
            }
            default: {
                return BuyViewModel$onBuyNow$1.a(this.viewModel, ((String)arg1));
            }
        }
    }
}
