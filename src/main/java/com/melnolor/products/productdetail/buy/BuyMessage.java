/*
 * Abstract holder for a purchase message: title and body text plus an error flag, all set once at
 * construction.
 */
package com.melnolor.products.productdetail.buy;

public abstract class BuyMessage {
    public final boolean isError;
    public final CharSequence title;
    public final CharSequence body;

    public BuyMessage(CharSequence title, CharSequence body, boolean isError) {
        super();
        this.isError = isError;
        this.title = title;
        this.body = body;
    }
}
