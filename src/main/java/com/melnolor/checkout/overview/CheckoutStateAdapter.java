/*
 * Wraps an AgeVerificationViewModel as a CheckoutStateSource and exposes it unchanged through the
 * public checkoutState field, adding no behavior of its own.
 */
package com.melnolor.checkout.overview;

import com.melnolor.checkout.AgeVerificationViewModel;

public final class CheckoutStateAdapter implements CheckoutStateSource {
    public final AgeVerificationViewModel checkoutState;

    public CheckoutStateAdapter(AgeVerificationViewModel ageVerificationViewModel) {
        this.checkoutState = ageVerificationViewModel;
    }
}
