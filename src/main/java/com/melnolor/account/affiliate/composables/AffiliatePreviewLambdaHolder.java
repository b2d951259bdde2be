/*
 * Holds two static a_2 wrappers: one around the cross-icon HeaderComposableLambda singleton and
 * one around the StickyHeaderContent singleton, each with a distinct key.
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.runtime.internal.a_2;

public abstract class AffiliatePreviewLambdaHolder {
    public static final a_2 ComposableTitleLambda = new a_2(1036488260, HeaderComposableLambda.CrossIconLambda, false);
    public static final a_2 ComposableArrowLambda = new a_2(-675634040, StickyHeaderContent.INSTANCE, false);
}
