/*
 * Composable body with two instances, UNUSED (variant 0) and EMPTY (variant 1), whose branches
 * behave the same. Nothing is drawn; the only work is telling the composer to skip its group when
 * that is allowed.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda that draws nothing. */
public final class EmptyContentLambda implements Function2 {
  public static final EmptyContentLambda UNUSED = new EmptyContentLambda(0);
  public static final EmptyContentLambda EMPTY = new EmptyContentLambda(1);
  public final int variant;

  public EmptyContentLambda(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    // Any variant other than 0, including 1, takes the default branch.
    switch (variant) {
      case 0:
        {
          Composer composer = (Composer) o1;
          // Skipping happens only when the flags masked with 0xb equal 2 and the composer is
          // skipping; otherwise the call returns Unit without emitting anything.
          if ((((Number) o2).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
            }
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) o1;
          if ((((Number) o2).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
            }
          }
          return Unit.INSTANCE;
        }
    }
  }
}
