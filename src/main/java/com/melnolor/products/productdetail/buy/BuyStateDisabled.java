/*
 * Disabled purchase state, kept as one instance created when the class loads.
 */
package com.melnolor.products.productdetail.buy;

public final class BuyStateDisabled extends BuyState {
    public static final BuyStateDisabled instance;

    static {
        instance = new BuyStateDisabled();
    }
}
