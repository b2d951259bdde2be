/*
 * Draws f_2.f content only while the Boolean argument is true, after first deciding whether the
 * call can be skipped.
 */
package com.melnolor.checkout.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable content that is drawn only while the boolean argument is true.
 */
public final class ToggleDialogContent implements Function3 {
  public static final ToggleDialogContent INSTANCE = new ToggleDialogContent();

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    boolean shown = (Boolean) o;
    Composer composer = (Composer) o1;
    int changed = ((Number) o2).intValue();
    ComposerImpl composerImpl;
    // When the caller's flags carry nothing about shown (bits 0xe clear), the composer is asked
    // whether shown changed, which adds 4 if it did and 2 if not. For example, flags 16 with shown
    // unchanged give 18 and skip, but shown changed gives 20 and recomposes.
    if ((((changed & 0xe) == 0 ? changed | (((ComposerImpl) composer).changed(shown) ? 4 : 2)
        : changed) & 0x5b) == 18 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else if (shown) {
      androidx.work.impl.model.f_2.f(null, false, composer, 0, 3);
    }
    return Unit.INSTANCE;
  }
}
