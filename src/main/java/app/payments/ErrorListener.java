/*
 * Receives a failure: the TypeVisitor result and the BraintreeException that describes it.
 */
package app.payments;

import com.braintreepayments.api.BraintreeException;

public interface ErrorListener {
    void onError(TypeVisitor result, BraintreeException braintreeException);
}
