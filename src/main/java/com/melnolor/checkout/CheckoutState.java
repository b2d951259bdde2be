package com.melnolor.checkout;

/**
 * Declares no members. Implementers such as LoadingState only need to be of this type.
 */
public interface CheckoutState {
}
