/*
 * Wraps DeleteAccountButtonLambda's shared instance in one a_2, created once with a fixed int key.
 */
package com.melnolor.account.deletion;

import androidx.compose.runtime.internal.a_2;

public abstract class DeletionLambdas {
    public static final a_2 deleteAccountLambda;

    static {
        DeleteAccountButtonLambda deleteAccountButtonLambda = DeleteAccountButtonLambda.INSTANCE;
        deleteAccountLambda = new a_2(608251643, deleteAccountButtonLambda, false);
    }
}
