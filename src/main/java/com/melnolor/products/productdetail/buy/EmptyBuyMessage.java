/*
 * Concrete BuyMessage that only forwards its three values to the base class. EMPTY is a shared
 * non-error instance built once.
 */
package com.melnolor.products.productdetail.buy;

public final class EmptyBuyMessage extends BuyMessage {
    public static final EmptyBuyMessage EMPTY;

    static {
        EMPTY = new EmptyBuyMessage("", "", false);
    }

    public EmptyBuyMessage(CharSequence title, CharSequence body, boolean isError) {
        super(title, body, isError);
    }
}
