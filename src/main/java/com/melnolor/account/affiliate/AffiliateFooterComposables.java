/*
 * Creates footerLambda once at class load as an a_2 around the shared footerContent instance.
 */
package com.melnolor.account.affiliate;

import androidx.compose.runtime.internal.a_2;

public abstract class AffiliateFooterComposables {
    public static final a_2 footerLambda;

    static {
        AffiliateSectionContent content = AffiliateSectionContent.footerContent;
        footerLambda = new a_2(727210690, content, false);
    }
}
