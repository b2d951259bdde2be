/*
 * Holds one static a_2 instance that wraps the SignInButtonLabel singleton, built when the class
 * initialises.
 */
package com.melnolor.home;

public abstract class HomeListComposables {
    public static final androidx.compose.runtime.internal.a_2 signInButtonLabel =
            new androidx.compose.runtime.internal.a_2(725568379, SignInButtonLabel.INSTANCE, false);
}
