/*
 * Builds, at class load, a table from each ordinal of the external StockDeliveryStatus enum to a
 * case number: Presale 1, Deliver 2, NotAvailable 3, SoldOut 4, Unknown 5.
 */
package com.melnolor.products.productdetail.product;

import com.norvotec.refactorresponse.StockDeliveryStatus;

/**
 * Maps StockDeliveryStatus ordinals to switch case indices.
 */
public abstract class StockDeliveryStatusMappings {
    public static final int[] $SwitchMap$com$norvotec$refactorresponse$StockDeliveryStatus;

    static {
        int[] mapping = new int[StockDeliveryStatus.values().length];
        // Each entry has its own try, so a constant absent at run time raises a caught
        // NoSuchFieldError and leaves its slot 0.
        try {
            mapping[StockDeliveryStatus.Presale.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StockDeliveryStatus.Deliver.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StockDeliveryStatus.NotAvailable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StockDeliveryStatus.SoldOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StockDeliveryStatus.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norvotec$refactorresponse$StockDeliveryStatus = mapping;
    }
}
