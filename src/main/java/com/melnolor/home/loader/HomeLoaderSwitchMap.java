/*
 * Builds, once at class load, a table from CustomerSignInState ordinals to case numbers 1 to 3 for
 * Default, SignedIn and Guest.
 */
package com.melnolor.home.loader;

import com.melnolor.customer.CustomerSignInState;

public abstract class HomeLoaderSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$customer$CustomerManager$CustomerSignInState;

    // Maps each sign-in state ordinal to its switch case index
    static {
        // Sized by values().length, so every ordinal is a valid index, and any state not assigned
        // below keeps 0.
        int[] ordinals = new int[CustomerSignInState.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError. The error is
        // caught, so that slot stays 0 and class loading continues.
        try {
            ordinals[CustomerSignInState.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomerSignInState.SignedIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomerSignInState.Guest.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$customer$CustomerManager$CustomerSignInState = ordinals;
    }
}
