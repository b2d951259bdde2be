package com.melnolor.checkout.payment;

/** Holds the composable lambda for the primary payment text. */
public abstract class PaymentComposableHolder {
  /** Primary payment text. */
  public static final androidx.compose.runtime.internal.a_2 content;

  static {
    // Built once at class initialisation, so every caller shares this one lambda instance.
    PaymentTextComposable primary = PaymentTextComposable.PRIMARY;
    content = new androidx.compose.runtime.internal.a_2(-523364471, primary, false);
  }
}
