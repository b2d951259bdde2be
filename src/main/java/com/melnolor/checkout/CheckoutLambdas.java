/*
 * Exposes AnimatedContentLambda.INSTANCE wrapped in an a_2 as the static checkoutLambda.
 */
package com.melnolor.checkout;

import androidx.compose.runtime.internal.a_2;

public abstract class CheckoutLambdas {
    public static final a_2 checkoutLambda = new a_2(-649869009, AnimatedContentLambda.INSTANCE, false);
}
