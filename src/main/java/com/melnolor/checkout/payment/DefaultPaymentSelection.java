/*
 * Stateless PaymentSelection implementation with one shared instance in INSTANCE.
 */
package com.melnolor.checkout.payment;

public final class DefaultPaymentSelection implements PaymentSelection {
  public static final DefaultPaymentSelection INSTANCE = new DefaultPaymentSelection();
}
