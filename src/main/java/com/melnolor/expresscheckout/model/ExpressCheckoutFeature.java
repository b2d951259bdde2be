/*
 * Extends the checkout options contract with a remote config flag key, an item limit, a standalone
 * flag, a state factory that also takes a checkout-call flag, and a render step driven by a
 * composer.
 */
package com.melnolor.expresscheckout.model;

import com.norvotec.config.FirebaseRemoteConfigBooleanKey;

public interface ExpressCheckoutFeature extends ExpressCheckoutOptions {
    FirebaseRemoteConfigBooleanKey getFlagKey();
    int getMaxItems();
    boolean isStandalone();
    PaymentState createPaymentState(PaymentContext context, boolean isCheckoutCall);
    androidx.compose.material3.I_2 render(androidx.compose.runtime.j_2 composer);
}
