/*
 * Builds one static object at class load from a fixed integer key, the PaymentOptionContent
 * singleton and false.
 */
package com.melnolor.expresscheckout.model;

public abstract class PaymentOptionComposables {

    public static final androidx.compose.runtime.internal.a_2 contentLambda =
            new androidx.compose.runtime.internal.a_2(
                    -888201018,
                    PaymentOptionContent.instance,
                    false
            );
}
