/*
 * Loading purchase state, kept as one instance created when the class loads.
 */
package com.melnolor.products.productdetail.buy;

public final class BuyStateLoading extends BuyState {
    public static final BuyStateLoading instance;

    static {
        instance = new BuyStateLoading();
    }
}
