/*
 * Captures the arguments of one Composables.toggle call, whose argument list begins with checked
 * and onCheckedChange rather than the modifier. It replays that call with the composer handed to
 * invoke. All fields are final and set once in the constructor.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes [Composables.toggle] with the captured arguments.
 */
public final class ToggleComposableWrapper implements Function2 {
  public final boolean checked;
  public final Function1 onCheckedChange;
  public final Modifier modifier;
  public final boolean enabled;
  public final androidx.compose.foundation.interaction.m_2 interactionSource;
  public final int changed;
  public final int defaults;

  public ToggleComposableWrapper(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
      androidx.compose.foundation.interaction.m_2 interactionSource, int changed, int defaults) {
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.interactionSource = interactionSource;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // changed | 1 turns the low bit on before u.J, so 8 becomes 9. defaults and the remaining
    // arguments pass unchanged, and the second invoke argument is ignored.
    int flags = androidx.compose.runtime.u.J(changed | 1);
    Composables.toggle(checked, onCheckedChange, modifier, enabled, interactionSource, composer, flags, defaults);
    return Unit.INSTANCE;
  }
}
