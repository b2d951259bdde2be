/*
 * Builds, once at class load, a ComposableLambda around AuthScreenContent.instance with a fixed
 * integer key and the flag false, shared as content.
 */
package com.melnolor.auth.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthScreenContentHolder {
    public static final ComposableLambda content;

    static {
        AuthScreenContent body = AuthScreenContent.instance;
        content = ComposableLambdaKt.composableLambdaInstance(1373578849, false, body);
    }
}
