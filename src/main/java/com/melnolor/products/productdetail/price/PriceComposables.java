package com.melnolor.products.productdetail.price;

/**
 * Holds the stored composable lambda for the price section.
 */
public abstract class PriceComposables {

    /**
     * Built once when the class loads and reused by every caller.
     */
    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(-300293214, com.melnolor.products.productdetail.price.PriceLabelText.INSTANCE, false);

}
