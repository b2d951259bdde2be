/*
 * Stateless CheckoutAction, used through its single shared INSTANCE.
 */
package com.melnolor.checkout;

public final class NoopCheckoutAction implements CheckoutAction {
    public static final NoopCheckoutAction INSTANCE = new NoopCheckoutAction();

    public NoopCheckoutAction() {
    }
}
