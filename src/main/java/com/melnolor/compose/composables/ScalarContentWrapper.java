/*
 * Replays one ComposeUtils.icon call with the captured icon resource and colors, using the
 * composer handed to invoke.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ComposeUtils;

/**
 * Recomposes [ComposeUtils.icon] with the captured arguments.
 */
public final class ScalarContentWrapper implements Function2 {
  public final int iconRes;
  public final long backgroundColor;
  public final long contentColor;
  public final int changed;

  /**
   * The constructor takes changed second, before the two colors, while icon is called with
   * iconRes, backgroundColor and contentColor, then the flags.
   */
  public ScalarContentWrapper(int iconRes, int changed, long backgroundColor, long contentColor) {
    this.iconRes = iconRes;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    int flags = androidx.compose.runtime.u.J(changed | 1);
    ComposeUtils.icon(iconRes, backgroundColor, contentColor, composer, flags);
    return Unit.INSTANCE;
  }
}
