/*
 * Holds one instance created when the class loads and declares no other members.
 */
package com.melnolor.products.productdetail.buybox;

public final class BuyBoxDefaults {
    public static final BuyBoxDefaults instance;

    static {
        instance = new BuyBoxDefaults();
    }
}
