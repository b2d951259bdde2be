/*
 * Holds two static a_2 wrappers around the first and second HeaderComposableLambda singletons,
 * each with its own integer key and a false flag.
 */
package com.melnolor.account.affiliate.composables;

import androidx.compose.runtime.internal.a_2;

public abstract class AffiliateLambdaHolder {
    public static final a_2 ComposableBackLambda = new a_2(-1080727464, HeaderComposableLambda.FirstTextLambda, false);
    public static final a_2 ComposableNextLambda = new a_2(358765057, HeaderComposableLambda.SecondTextLambda, false);
}
