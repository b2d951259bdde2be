/*
 * Creates bodyLambda once at class load as an a_2 around the shared bodyContent instance.
 */
package com.melnolor.account.affiliate;

import androidx.compose.runtime.internal.a_2;

public abstract class AffiliateBodyComposables {
    public static final a_2 bodyLambda;

    static {
        AffiliateSectionContent content = AffiliateSectionContent.bodyContent;
        bodyLambda = new a_2(842782263, content, false);
    }
}
