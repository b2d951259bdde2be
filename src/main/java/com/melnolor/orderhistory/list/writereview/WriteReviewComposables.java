/*
 * Builds two static a_2 values once at class load, each wrapping one WriteReviewTextContent
 * singleton with its own integer key and a false flag.
 */
package com.melnolor.orderhistory.list.writereview;

public abstract class WriteReviewComposables {
    public static final androidx.compose.runtime.internal.a_2 primaryComposable;

    public static final androidx.compose.runtime.internal.a_2 secondaryComposable;

    static {
        WriteReviewTextContent zeroInstance = WriteReviewTextContent.zeroInstance;
        // primaryComposable takes the kind 0 instance and secondaryComposable the kind 1 instance,
        // so each shows a different getStringRes text.
        primaryComposable = new androidx.compose.runtime.internal.a_2(1960536435, zeroInstance, false);
        WriteReviewTextContent oneInstance = WriteReviewTextContent.oneInstance;
        secondaryComposable = new androidx.compose.runtime.internal.a_2(553395164, oneInstance, false);
    }
}
