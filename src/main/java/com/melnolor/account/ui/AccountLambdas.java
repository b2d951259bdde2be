/*
 * Wraps AccountScreenLambda's variant 0 in the stored accountScreenLambda. Variant 1 is also
 * wrapped, under another key, when the class loads.
 */
package com.melnolor.account.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class AccountLambdas {
    public static final a_2 accountScreenLambda;

    static {
        AccountScreenLambda emptyAccountScreenLambda = AccountScreenLambda.emptyLambda;
        accountScreenLambda = new a_2(-1703758254, emptyAccountScreenLambda, false);
        new a_2(-918254751, AccountScreenLambda.contentLambda, false);
    }
}
