/*
 * Marker type for payment selections; it declares no members to implement.
 */
package com.melnolor.checkout.payment;

public interface PaymentSelection {}
