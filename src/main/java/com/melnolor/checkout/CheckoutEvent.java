/*
 * Member-free checkout event type. CloseEvent implements it.
 */
package com.melnolor.checkout;

public interface CheckoutEvent {
}
