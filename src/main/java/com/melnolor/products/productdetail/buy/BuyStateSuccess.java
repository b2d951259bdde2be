/*
 * Success purchase state, kept as one instance created when the class loads.
 */
package com.melnolor.products.productdetail.buy;

public final class BuyStateSuccess extends BuyState {
    public static final BuyStateSuccess instance;

    static {
        instance = new BuyStateSuccess();
    }
}
