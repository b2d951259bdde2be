/*
 * Builds, at class load, a table from SupplierType ordinal to case number: Melnolor 1,
 * International 2, Marketplace 3, None 4.
 */
package com.melnolor.products.productdetail.price;

/**
 * Maps SupplierType ordinals to switch case indices.
 */
public abstract class SupplierTypeMappings {
    public static final int[] $SwitchMap$com$melnolor$products$productdetail$price$SupplierType;

    static {
        // Sized to the constant count, so every ordinal indexes in range; any slot left unset,
        // including one whose constant is missing and caught, stays 0.
        int[] mapping = new int[SupplierType.values().length];
        try {
            mapping[SupplierType.Melnolor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SupplierType.International.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SupplierType.Marketplace.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SupplierType.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$products$productdetail$price$SupplierType = mapping;
    }
}
