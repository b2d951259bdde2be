/*
 * Builds, at class load, a table from SoldOutState ordinal to case number (SOLD_OUT 1,
 * SOLD_OUT_IN_CURRENT_LOCATION 2, NONE 3); an entry whose constant is missing stays 0, since its
 * NoSuchFieldError is caught.
 */
package com.melnolor.products.productdetail.price;

/**
 * Maps SoldOutState ordinals to switch case indices.
 */
public abstract class SoldOutStateMappings {
    public static final int[] $SwitchMap$com$melnolor$products$productdetail$price$SoldOutState;

    static {
        int[] mapping = new int[SoldOutState.values().length];
        try {
            mapping[SoldOutState.SOLD_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SoldOutState.SOLD_OUT_IN_CURRENT_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SoldOutState.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$products$productdetail$price$SoldOutState = mapping;
    }
}
