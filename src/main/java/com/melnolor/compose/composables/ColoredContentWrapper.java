/*
 * Wraps composable content so it is drawn with a provided text style and content color, followed
 * by an optional icon. The four values are captured once in the constructor and reused on each
 * invoke.
 */
package com.melnolor.compose.composables;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.material3.w0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ComposeUtils;

/**
 * Provides the content color and a text style to the content, then draws the icon if one is set.
 */
public final class ColoredContentWrapper implements Function2 {
  public final long contentColor;
  public final Function2 content;
  public final Integer iconRes;
  public final long backgroundColor;

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    ComposerImpl composerImpl;
    // Skips when the flags masked with 0xb equal 2 and the composer reports skipping, so neither
    // the content nor the icon is redrawn.
    if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      p0_2 styleLocal = G3_2.a;
      Y0_2 themeLocal = X3_2.a;
      // Two provided values are built: styleLocal gets the h field of the V3_2 read from
      // themeLocal, and w0_2.a gets contentColor wrapped in graphics.t. u.b then receives them
      // together with content.
      androidx.compose.runtime.u.b(new q0_2[]{styleLocal.a(((V3_2) ((ComposerImpl) composer).consume(themeLocal)).h),
          w0_2.a.a(new androidx.compose.ui.graphics.t(this.contentColor))}, content, composer, 8);
      Integer iconRes = this.iconRes;
      // With a null iconRes only the content is drawn; otherwise the icon is drawn after the
      // content, with backgroundColor, contentColor and changed flags 0.
      if (iconRes != null) {
        ComposeUtils.icon(iconRes, backgroundColor, this.contentColor, composer, 0);
      }
    }
    return Unit.INSTANCE;
  }

  public ColoredContentWrapper(long contentColor, Function2 content, Integer iconRes, long backgroundColor) {
    this.contentColor = contentColor;
    this.content = content;
    this.iconRes = iconRes;
    this.backgroundColor = backgroundColor;
  }
}
