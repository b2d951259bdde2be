/*
 * Holds one static a_2 wrapper around the third HeaderComposableLambda singleton, which draws a
 * text header, with its own key.
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.runtime.internal.a_2;

public abstract class AffiliateTopBarLambdaHolder {
    public static final a_2 ComposableTrailingLambda = new a_2(1297499671, HeaderComposableLambda.ThirdTextLambda, false);
}
