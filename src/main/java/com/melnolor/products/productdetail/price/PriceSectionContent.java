/*
 * Stores the arguments of one SaveAmountText call so Compose can rerun it; invoke only unboxes the
 * Integer argument, then calls SaveAmountText with the saved stock flag, member flag, label and
 * changed bits.
 */
package com.melnolor.products.productdetail.price;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the save amount text.
 */
public final class PriceSectionContent implements Function2 {
    public final boolean hasStock;
    public final boolean isMember;
    public final String label;
    public final int changedFlags;

    /**
     * Parameter order differs from call order: label and flags come first here, but SaveAmountText
     * takes hasStock, isMember, label.
     */
    public PriceSectionContent(String label, int changedFlags, boolean hasStock, boolean isMember) {
        this.hasStock = hasStock;
        this.isMember = isMember;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changedBits = androidx.compose.runtime.u.J(changedFlags | 1);
        ProductDetailPriceKt.SaveAmountText(hasStock, isMember, label, composer, changedBits);
        return Unit.INSTANCE;
    }
}
