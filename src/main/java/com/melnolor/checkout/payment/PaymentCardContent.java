package com.melnolor.checkout.payment;

/**
 * Holds the composable lambda for the payment card content.
 */
public abstract class PaymentCardContent {
  public static final androidx.compose.runtime.internal.a_2 content;

  static {
    // Built once at class initialisation and shared by every caller.
    PaymentCardLambda cardLambda = PaymentCardLambda.INSTANCE;
    content = new androidx.compose.runtime.internal.a_2(-449650680, cardLambda, false);
  }
}
