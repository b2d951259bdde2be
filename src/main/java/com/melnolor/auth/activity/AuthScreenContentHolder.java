package com.melnolor.auth.activity;

import androidx.compose.runtime.internal.a_2;

public abstract class AuthScreenContentHolder {
    public static final a_2 content;

    static {
        AuthScreenContent body = AuthScreenContent.instance;
        // Created once at class load, and every reference shares this composable.
        content = new a_2(1373578849, body, false);
    }
}
