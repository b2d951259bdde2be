/*
 * Builds two static a_2 instances once at class load. One wraps the error icon content and one
 * wraps the location suggestion label item, each with its own integer key and false as the third
 * argument.
 */
package com.melnolor.checkout.address;

import androidx.compose.runtime.internal.a_2;

public abstract class AddressHintComposables {
    public static final a_2 hintOneComposable;
    public static final a_2 hintTwoComposable;

    static {
        AddressIconContent addressIconContent = AddressIconContent.iconError;
        hintOneComposable = new a_2(435915034, addressIconContent, false);
        AddressItemLambda addressItemLambda = AddressItemLambda.LOCATION_SUGGESTION_LABEL;
        hintTwoComposable = new a_2(1632168725, addressItemLambda, false);
    }
}
