/*
 * Holds a product's border, price-text, price and highlight settings plus a changed-flags value,
 * and on invoke passes all five, with the Composer received as the first argument, to b_2.h.
 */
package com.melnolor.list.product;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductContentLambda implements Function2 {
    public final boolean withBorder;
    public final boolean smallPriceText;
    public final Double price;
    public final boolean highlighted;
    public final int changed;

    public ProductContentLambda(boolean withBorder, boolean smallPriceText, Double price, boolean highlighted, int changed) {
        this.withBorder = withBorder;
        this.smallPriceText = smallPriceText;
        this.price = price;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value has its lowest bit set before u.J receives it, for example 4
        // becomes 5 and 5 stays 5.
        com.google.firebase.b_2.h(this.withBorder, this.smallPriceText, this.price, this.highlighted, composer, u.J(this.changed | 1));
        return Unit.INSTANCE;
    }
}
