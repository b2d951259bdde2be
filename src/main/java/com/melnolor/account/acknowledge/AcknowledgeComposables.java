/*
 * Creates two a_2 values once at class load, one around the shared AcknowledgeContent instance and
 * one around LazyItemContent.INSTANCE, each with its own integer and false.
 */
package com.melnolor.account.acknowledge;

import androidx.compose.runtime.internal.a_2;

public abstract class AcknowledgeComposables {
    public static final a_2 contentLambda;
    public static final a_2 footerLambda;

    static {
        AcknowledgeContent content = AcknowledgeContent.INSTANCE;
        contentLambda = new a_2(1710204236, content, false);
        LazyItemContent footer = LazyItemContent.INSTANCE;
        footerLambda = new a_2(1995031942, footer, false);
    }
}
