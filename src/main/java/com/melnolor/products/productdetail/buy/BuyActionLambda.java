/*
 * Lets one class serve as the callback for both purchase actions. The kind fixed at construction
 * decides which BuyViewModel method a call runs.
 */
package com.melnolor.products.productdetail.buy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 calls addToCart and every other kind calls buyNow; the argument is not used.
 */
public final class BuyActionLambda implements Function1 {
    public final int kind;
    public final BuyViewModel viewModel;

    /**
     * Arguments come as view model then kind. Any kind other than 0, including negative values,
     * leads to buyNow.
     */
    public BuyActionLambda(BuyViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch(this.kind) {
            case 0: {
                this.viewModel.addToCart();
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.buyNow();
                return Unit.INSTANCE;
            }
        }
    }
}
