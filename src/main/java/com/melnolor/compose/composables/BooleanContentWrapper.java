/*
 * Captures the arguments of one f_2.f call so that call can be replayed later with a new composer;
 * the second invoke argument is ignored.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the boolean-driven composable with the captured arguments.
 */
public final class BooleanContentWrapper implements Function2 {
  public final Modifier modifier;
  public final boolean value;
  public final int changed;
  public final int defaults;

  public BooleanContentWrapper(Modifier modifier, boolean value, int changed, int defaults) {
    this.modifier = modifier;
    this.value = value;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // The low bit is forced on in the stored changed flags before u.J, so replays always pass
    // changed | 1; for example, 6 becomes 7.
    int flags = androidx.compose.runtime.u.J(changed | 1);
    androidx.work.impl.model.f_2.f(modifier, value, composer, flags, defaults);
    return Unit.INSTANCE;
  }
}
