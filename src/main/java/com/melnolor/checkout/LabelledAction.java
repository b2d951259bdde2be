/*
 * Pairs a display label with the zero-argument action to run for it, as one CheckoutState value;
 * both fields are fixed at construction.
 */
package com.melnolor.checkout;

import kotlin.jvm.functions.Function0;

public final class LabelledAction implements CheckoutState {
    public final String label;
    public final Function0 onClick;

    public LabelledAction(String label, CheckoutActionLambda onClick) {
        this.label = label;
        this.onClick = onClick;
    }
}
