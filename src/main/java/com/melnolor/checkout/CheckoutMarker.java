/*
 * Member-free marker type with no methods to implement.
 */
package com.melnolor.checkout;

public interface CheckoutMarker {
}
