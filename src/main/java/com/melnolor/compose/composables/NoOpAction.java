/*
 * Zero-argument action that returns Unit and has no effect; callers share INSTANCE.
 */
package com.melnolor.compose.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Action that does nothing. */
public final class NoOpAction implements Function0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
