/*
 * Wraps CartContentLambda.iconContent in an a_2 object once, at class load, exposed as
 * emptyStateLambda.
 */
package com.melnolor.cart;

public abstract class CartPlaceholderComposables {

    public static final androidx.compose.runtime.internal.a_2 emptyStateLambda;

    static {
        CartContentLambda iconContent = CartContentLambda.iconContent;
        emptyStateLambda = new androidx.compose.runtime.internal.a_2(-866444989, iconContent, false);
    }
}
