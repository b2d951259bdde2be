/*
 * Builds three a_2 wrappers around CartContentLambda kinds 1, 2 and 3 at class load, and stores
 * only the kind 1 wrapper, as cartSummaryLambda.
 */
package com.melnolor.cart;

import androidx.compose.runtime.internal.a_2;

public abstract class CartPlaceholders {
    public static final a_2 cartSummaryLambda;

    static {
        cartSummaryLambda = new a_2(274330263, CartContentLambda.emptyContent, false);
        new a_2(2004465679, CartContentLambda.emptyContentSecond, false);
        new a_2(1884920188, CartContentLambda.centeredText, false);
    }
}
