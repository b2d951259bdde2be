/*
 * Draws one fixed string resource as composable content, picking the resource by the variant given
 * at construction; PRIMARY and SECONDARY are the shared instances. Each invoke call gets the
 * composer and the changed flags. It skips its group when nothing needs redrawing and the composer
 * allows skipping.
 */
package com.melnolor.checkout.payment;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ComposeUtils;

/**
 * Composable content that shows one of two payment text resources, chosen by the variant.
 */
public final class PaymentTextComposable implements Function2 {

  /**
   * Primary payment text.
   */
  public static final PaymentTextComposable PRIMARY = new PaymentTextComposable(0);

  /**
   * Secondary payment text.
   */
  public static final PaymentTextComposable SECONDARY = new PaymentTextComposable(1);

  /**
   * 0 selects the first resource; every other value, including 1, falls to the default branch.
   */
  public final int variant;

  public PaymentTextComposable(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    switch (variant) {
      case 0:
        {
          Composer composer = (Composer) o;
          ComposerImpl composerImpl;
          // Flags masked with 0xb equal to 2 mean no input needs redrawing. For example, flags 2
          // give 2 and the group is skipped, while flags 3 give 3 and the text is drawn again.
          if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
          } else {
            // The resource is resolved through the composer, so it is read during composition.
            G3_2.b(ComposeUtils.stringResource(composer, 2132017932), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) o;
          ComposerImpl composerImpl;
          if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
          } else {
            G3_2.b(ComposeUtils.stringResource(composer, 2132017252), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          }
          return Unit.INSTANCE;
        }
    }
  }
}
