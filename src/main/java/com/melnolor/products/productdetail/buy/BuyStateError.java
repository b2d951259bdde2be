/*
 * Error purchase state, kept as one instance created when the class loads.
 */
package com.melnolor.products.productdetail.buy;

public final class BuyStateError extends BuyState {
    public static final BuyStateError instance;

    static {
        instance = new BuyStateError();
    }
}
