/*
 * Member-free checkout action type. NoopCheckoutAction implements it.
 */
package com.melnolor.checkout;

public interface CheckoutAction {
}
