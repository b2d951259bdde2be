/*
 * Builds two static a_2 instances once at class load. One wraps the trailing icon content and one
 * wraps the visibility item lambda, each with a distinct integer key.
 */
package com.melnolor.checkout.address;

import androidx.compose.runtime.internal.a_2;

public abstract class AddressIconComposables {
    public static final a_2 iconOneComposable;
    public static final a_2 iconTwoComposable;

    static {
        AddressIconContent addressIconContent = AddressIconContent.iconTrailing;
        iconOneComposable = new a_2(-1771324933, addressIconContent, false);
        AddressItemLambda addressItemLambda = AddressItemLambda.visibilityItem;
        iconTwoComposable = new a_2(431839731, addressItemLambda, false);
    }
}
