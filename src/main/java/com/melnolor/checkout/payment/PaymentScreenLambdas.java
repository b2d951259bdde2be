package com.melnolor.checkout.payment;

/** Reusable composable lambdas for payment screens. */
public abstract class PaymentScreenLambdas {

  /**
   * Composable lambda for the secondary payment text.
   */
  public static final androidx.compose.runtime.internal.a_2 textContent;

  /**
   * Composable lambda for the content shown while toggled on.
   */
  public static final androidx.compose.runtime.internal.a_2 dialogContent;

  static {
    // Both lambdas are built once at class initialisation and shared by every caller.
    PaymentTextComposable secondary = PaymentTextComposable.SECONDARY;
    textContent = new androidx.compose.runtime.internal.a_2(537962940, secondary, false);
    // dialogContent draws only while its boolean argument is true.
    ToggleDialogContent toggleContent = ToggleDialogContent.INSTANCE;
    dialogContent = new androidx.compose.runtime.internal.a_2(494137235, toggleContent, false);
  }
}
