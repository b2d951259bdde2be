/*
 * Builds three composable wrappers at class load: PhoneContentLambda variants 2 and 3 plus a
 * second animated icon function. It mirrors PhoneComposableLambdas, but with different keys and
 * content.
 */
package com.melnolor.account.contactdetails.phone;

import androidx.compose.runtime.internal.a_2;

import kotlin.jvm.functions.Function3;

public abstract class PhoneSecondaryLambdas {
    public static final a_2 secondaryButtonLambda;
    public static final a_2 secondaryIconLambda;
    public static final a_2 secondaryTextLambda;

    static {
        PhoneContentLambda phoneContentLambda = PhoneContentLambda.secondaryButtonInstance;
        secondaryButtonLambda = new a_2(-733578457, phoneContentLambda, false);
        PhoneContentLambda phoneContentLambda2 = PhoneContentLambda.secondaryTextInstance;
        secondaryTextLambda = new a_2(-26147172, phoneContentLambda2, false);
        // The icon comes from getSecondAnimatedIconContent, not the function
        // PhoneComposableLambdas wraps.
        Function3 composableLambdaInstance = AnimatedIconContentKt.getSecondAnimatedIconContent();
        secondaryIconLambda = new a_2(1172113740, composableLambdaInstance, false);
    }
}
