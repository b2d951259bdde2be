/*
 * Exposes CartContentLambda kind 0 wrapped in an a_2 as the static cartLambda.
 */
package com.melnolor.cart;

import androidx.compose.runtime.internal.a_2;

public abstract class CartComposables3 {
    public static final a_2 cartLambda = new a_2(1407951894, CartContentLambda.instance, false);
}
