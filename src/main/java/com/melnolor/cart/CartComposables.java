/*
 * Creates five static composable wrappers once, at class load. Each pairs a CartContentLambda or
 * CartComposeLambda constant with a fixed key.
 */
package com.melnolor.cart;

public abstract class CartComposables {

    public static final androidx.compose.runtime.internal.a_2 cartHeaderLambda;

    public static final androidx.compose.runtime.internal.a_2 cartItemsLambda;

    public static final androidx.compose.runtime.internal.a_2 cartFooterLambda;

    public static final androidx.compose.runtime.internal.a_2 cartSummaryLambda;

    public static final androidx.compose.runtime.internal.a_2 cartCheckoutLambda;

    static {
        // The pairings decide what each field draws: header wraps sectionTitle, items wraps
        // BUTTON_CONTENT, footer wraps fullWidthText, summary wraps ANIMATED_VISIBILITY_CONTENT
        // and checkout wraps ITEM_CONTENT.
        CartContentLambda productListContent = CartContentLambda.sectionTitle;
        cartHeaderLambda = new androidx.compose.runtime.internal.a_2(-363368431, productListContent, false);
        CartComposeLambda buttonContent = CartComposeLambda.BUTTON_CONTENT;
        cartItemsLambda = new androidx.compose.runtime.internal.a_2(-1857890885, buttonContent, false);
        CartContentLambda subtitleContent = CartContentLambda.fullWidthText;
        cartFooterLambda = new androidx.compose.runtime.internal.a_2(1870584086, subtitleContent, false);
        CartComposeLambda animatedVisibilityContent = CartComposeLambda.ANIMATED_VISIBILITY_CONTENT;
        cartSummaryLambda = new androidx.compose.runtime.internal.a_2(273172193, animatedVisibilityContent, false);
        CartComposeLambda itemContent = CartComposeLambda.ITEM_CONTENT;
        cartCheckoutLambda = new androidx.compose.runtime.internal.a_2(-644197219, itemContent, false);
    }
}
