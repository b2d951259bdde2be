/*
 * Captures the arguments of one com.google.firebase.b_2.f call, with modifier, checked, enabled
 * and onCheckedChange in that order, and replays that call with the composer passed to invoke.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the switch composable with the captured arguments.
 */
public final class SwitchComposableWrapper implements Function2 {
  public final Modifier modifier;
  public final boolean checked;
  public final boolean enabled;
  public final Function1 onCheckedChange;
  public final int changed;
  public final int defaults;

  public SwitchComposableWrapper(Modifier modifier, boolean checked, boolean enabled, Function1 onCheckedChange,
      int changed, int defaults) {
    this.modifier = modifier;
    this.checked = checked;
    this.enabled = enabled;
    this.onCheckedChange = onCheckedChange;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // The low bit of the stored flags is forced on before u.J, so changed 4 becomes 5; the second
    // invoke argument is ignored.
    int flags = androidx.compose.runtime.u.J(changed | 1);
    com.google.firebase.b_2.f(modifier, checked, enabled, onCheckedChange, composer, flags, defaults);
    return Unit.INSTANCE;
  }
}
