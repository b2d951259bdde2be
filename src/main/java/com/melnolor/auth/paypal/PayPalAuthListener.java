/*
 * Interface that declares no methods.
 */
package com.melnolor.auth.paypal;

public interface PayPalAuthListener {
}
