/*
 * Builds a lookup from KfShippingBenefit ordinals to the case numbers that switches over that enum
 * read.
 */
package com.melnolor.products.productdetail.buybox;

import com.melnolor.compose.composables.KfShippingBenefit;

public abstract class ShippingBenefitMapping {
    // Ordinal lookup table for switches over KfShippingBenefit
    public static final int[] $SwitchMap$com$melnolor$compose$composables$KfShippingBenefit;

    static {
        // The table size follows the enum's value count. FreeShipping maps to 1,
        // FreeExpressShipping to 2 and None to 3, and any other constant keeps 0.
        int[] table = new int[KfShippingBenefit.values().length];
        try {
            // Each assignment has its own NoSuchFieldError catch, so a constant missing at run
            // time leaves its slot at 0 without stopping the other assignments.
            table[KfShippingBenefit.FreeShipping.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[KfShippingBenefit.FreeExpressShipping.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[KfShippingBenefit.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$compose$composables$KfShippingBenefit = table;
    }
}
