/*
 * Builds, at class load, a table from ShippingMethod ordinal to case number (FreeShipping 1,
 * FastDispatch 2, None 3); unlisted or missing constants keep 0, because each NoSuchFieldError is
 * caught per entry.
 */
package com.melnolor.products.productdetail.price;

/**
 * Maps ShippingMethod ordinals to switch case indices.
 */
public abstract class ShippingMethodMappings {
    public static final int[] $SwitchMap$com$melnolor$products$productdetail$price$ShippingMethod;

    static {
        int[] mapping = new int[ShippingMethod.values().length];
        try {
            mapping[ShippingMethod.FreeShipping.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShippingMethod.FastDispatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShippingMethod.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$products$productdetail$price$ShippingMethod = mapping;
    }
}
