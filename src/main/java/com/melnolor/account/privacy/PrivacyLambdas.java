/*
 * Wraps PrivacyContentLambda's shared instance in one a_2 with a fixed int key, created once at
 * class load.
 */
package com.melnolor.account.privacy;

import androidx.compose.runtime.internal.a_2;

public abstract class PrivacyLambdas {
    public static final a_2 privacyLambda;

    static {
        PrivacyContentLambda privacyContentLambda = PrivacyContentLambda.INSTANCE;
        privacyLambda = new a_2(1717841121, privacyContentLambda, false);
    }
}
