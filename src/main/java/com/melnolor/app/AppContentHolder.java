/*
 * Creates, at class load, one static a_2 that wraps AppContent.instance with a fixed integer key
 * and the flag false.
 */
package com.melnolor.app;

import androidx.compose.runtime.internal.a_2;

public abstract class AppContentHolder {
    public static final a_2 content;

    static {
        AppContent body = AppContent.instance;
        content = new a_2(-502717850, body, false);
    }
}
