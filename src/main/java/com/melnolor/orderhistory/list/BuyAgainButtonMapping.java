/*
 * Maps BuyAgainButtonState ordinals to switch case numbers, with BuyAgain giving 1 and AddedToCart
 * giving 2.
 */
package com.melnolor.orderhistory.list;

public abstract class BuyAgainButtonMapping {
    // Ordinal lookup table for switches over BuyAgainButtonState.
    public static final int[] $SwitchMap$com$melnolor$orderhistory$list$BuyAgainButtonState;

    static {
        // Slots left unset stay 0, and a missing constant is caught so that class loading still
        // succeeds.
        int[] ordinals = new int[BuyAgainButtonState.values().length];
        try {
            ordinals[BuyAgainButtonState.BuyAgain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BuyAgainButtonState.AddedToCart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$orderhistory$list$BuyAgainButtonState = ordinals;
    }
}
