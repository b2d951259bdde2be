/*
 * Holds two static a_2 wrappers, each created once at class load around StringRowLambda.labelOne
 * or labelTwo with its own fixed integer key.
 */
package com.melnolor.orderhistory.list;

public abstract class OrderHistoryComposables {
    public static final androidx.compose.runtime.internal.a_2 labelOneLambda = new androidx.compose.runtime.internal.a_2(-939883542, StringRowLambda.labelOne, false);
    public static final androidx.compose.runtime.internal.a_2 labelTwoLambda = new androidx.compose.runtime.internal.a_2(1460895713, StringRowLambda.labelTwo, false);
}
