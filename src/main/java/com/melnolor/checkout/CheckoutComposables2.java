/*
 * Holds two a_2 wrappers. loadingLambda wraps CheckoutErrorContent and is used as button content
 * by AgeVerificationContent. dialogLambda wraps CheckoutDialogContent.
 */
package com.melnolor.checkout;

import androidx.compose.runtime.internal.a_2;

public abstract class CheckoutComposables2 {
    public static final a_2 dialogLambda;
    public static final a_2 loadingLambda;

    static {
        loadingLambda = new a_2(586581918, CheckoutErrorContent.instance, false);
        dialogLambda = new a_2(-1577450938, CheckoutDialogContent.instance, false);
    }
}
