/*
 * Builds three static a_2 instances once at class load, wrapping the clear icon content, the
 * header item and the spacer item in turn. Each gets its own integer key and false as the third
 * argument; labelTwo holds the header and labelThree holds the spacer.
 */
package com.melnolor.checkout.address;

import androidx.compose.runtime.internal.a_2;

public abstract class AddressLabelComposables {
    public static final a_2 labelOneComposable;
    public static final a_2 labelThreeComposable;
    public static final a_2 labelTwoComposable;

    static {
        AddressIconContent addressIconContent = AddressIconContent.iconClear;
        labelOneComposable = new a_2(-643754686, addressIconContent, false);
        AddressItemLambda addressItemLambda = AddressItemLambda.headerItem;
        labelTwoComposable = new a_2(-1793588496, addressItemLambda, false);
        AddressItemLambda addressItemLambda2 = AddressItemLambda.spacerItem;
        labelThreeComposable = new a_2(382758709, addressItemLambda2, false);
    }
}
