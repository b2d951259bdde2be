/*
 * Builds two static a_2 instances once at class load. They wrap the error item and the empty item
 * lambdas, each with a distinct integer key.
 */
package com.melnolor.checkout.address;

import androidx.compose.runtime.internal.a_2;

public abstract class AddressTextComposables {
    public static final a_2 textOneComposable;
    public static final a_2 textTwoComposable;

    static {
        AddressItemLambda addressItemLambda = AddressItemLambda.errorItem;
        textOneComposable = new a_2(-222253015, addressItemLambda, false);
        AddressItemLambda addressItemLambda2 = AddressItemLambda.emptyItem;
        textTwoComposable = new a_2(-572229417, addressItemLambda2, false);
    }
}
