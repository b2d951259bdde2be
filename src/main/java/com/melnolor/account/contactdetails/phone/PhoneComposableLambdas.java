/*
 * Holds three composable wrappers, built once when the class loads: two wrap PhoneContentLambda
 * variants 0 and 1, and one wraps an animated icon function. Each is stored in an a_2 with its own
 * fixed int key.
 */
package com.melnolor.account.contactdetails.phone;

import androidx.compose.runtime.internal.a_2;

import kotlin.jvm.functions.Function3;

public abstract class PhoneComposableLambdas {
    public static final a_2 buttonLambda;
    public static final a_2 iconLambda;
    public static final a_2 textLambda;

    static {
        PhoneContentLambda phoneContentLambda = PhoneContentLambda.buttonInstance;
        buttonLambda = new a_2(1480885432, phoneContentLambda, false);
        PhoneContentLambda phoneContentLambda2 = PhoneContentLambda.textInstance;
        textLambda = new a_2(1519231513, phoneContentLambda2, false);
        // The icon wrapper takes a three-argument function from AnimatedIconContentKt, not a
        // PhoneContentLambda variant like the other two.
        Function3 composableLambdaInstance = AnimatedIconContentKt.getAnimatedIconContent();
        iconLambda = new a_2(1412760777, composableLambdaInstance, false);
    }
}
