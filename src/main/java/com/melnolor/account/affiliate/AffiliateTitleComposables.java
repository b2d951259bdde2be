/*
 * Creates titleLambda once at class load as an a_2 around the shared titleContent instance.
 */
package com.melnolor.account.affiliate;

import androidx.compose.runtime.internal.a_2;

public abstract class AffiliateTitleComposables {
    public static final a_2 titleLambda;

    static {
        AffiliateSectionContent content = AffiliateSectionContent.titleContent;
        titleLambda = new a_2(-5351883, content, false);
    }
}
