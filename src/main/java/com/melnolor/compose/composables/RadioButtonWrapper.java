/*
 * Captures every argument of one Composables.radioButton call so the same call can be replayed
 * with whatever composer invoke receives. The fields are set once in the constructor and never
 * changed. The second invoke argument is ignored.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes [Composables.radioButton] with the captured arguments.
 */
public final class RadioButtonWrapper implements Function2 {
  public final Modifier modifier;
  public final MelnolorRadioButtonVariant variant;
  public final boolean selected;
  public final Function0 onClick;
  public final boolean enabled;
  public final androidx.compose.foundation.interaction.m_2 interactionSource;
  public final int changed;
  public final int defaults;

  public RadioButtonWrapper(Modifier modifier, MelnolorRadioButtonVariant variant, boolean selected, Function0 onClick,
      boolean enabled, androidx.compose.foundation.interaction.m_2 interactionSource, int changed, int defaults) {
    this.modifier = modifier;
    this.variant = variant;
    this.selected = selected;
    this.onClick = onClick;
    this.enabled = enabled;
    this.interactionSource = interactionSource;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // The stored changed flags get their low bit set before going through u.J, so changed 6
    // becomes 7; defaults passes through unchanged.
    int flags = androidx.compose.runtime.u.J(changed | 1);
    Composables.radioButton(modifier, variant, selected, onClick, enabled, interactionSource, composer, flags,
        defaults);
    return Unit.INSTANCE;
  }
}
