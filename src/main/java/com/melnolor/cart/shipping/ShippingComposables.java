/*
 * Exposes ShippingIconContent.instance wrapped in an a_2 as the static shippingLambda.
 */
package com.melnolor.cart.shipping;

import androidx.compose.runtime.internal.a_2;

public abstract class ShippingComposables {
    public static final a_2 shippingLambda = new a_2(-95820047, ShippingIconContent.instance, false);
}
