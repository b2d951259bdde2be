/*
 * Stores the arguments of one SavingsLabel call so Compose can rerun it: invoke takes the Composer
 * and an Integer, then calls SavingsLabel with the saved price, member flag and changed bits.
 */
package com.melnolor.products.productdetail.price;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the savings label.
 */
public final class PriceLambda implements Function2 {
    public final double price;
    public final boolean isMember;
    public final int changedFlags;

    public PriceLambda(double price, boolean isMember, int changedFlags) {
        this.price = price;
        this.isMember = isMember;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The Integer argument is only checked: getClass throws if it is null.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is set on the stored flags before u.J, and its result is passed on as the changed
        // argument.
        int changedBits = androidx.compose.runtime.u.J(changedFlags | 1);
        com.melnolor.products.productdetail.price.ProductDetailPriceKt.SavingsLabel(price, isMember , composer, changedBits);
        return Unit.INSTANCE;
    }
}
