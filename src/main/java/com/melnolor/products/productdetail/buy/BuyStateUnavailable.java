/*
 * Unavailable purchase state, kept as one instance created when the class loads.
 */
package com.melnolor.products.productdetail.buy;

public final class BuyStateUnavailable extends BuyState {
    public static final BuyStateUnavailable instance;

    static {
        instance = new BuyStateUnavailable();
    }
}
