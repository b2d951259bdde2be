/*
 * Maps CheckoutConfirmationViewModel$Event ordinals to case numbers: BackPressed to 1,
 * ViewOrderClicked to 2, and any other constant to 0.
 */
package com.melnolor.checkout;

import com.melnolor.checkout.confirmation.CheckoutConfirmationViewModel$Event;

public abstract class ConfirmationEventSwitchMap {
    public static final int[] $SwitchMap$com$melnolor$checkout$confirmation$CheckoutConfirmationViewModel$Event;

    static {
        int[] ordinals = new int[CheckoutConfirmationViewModel$Event.values().length];
        try {
            ordinals[CheckoutConfirmationViewModel$Event.BackPressed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CheckoutConfirmationViewModel$Event.ViewOrderClicked.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnolor$checkout$confirmation$CheckoutConfirmationViewModel$Event = ordinals;
    }
}
