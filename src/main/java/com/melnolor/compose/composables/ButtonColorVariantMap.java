/*
 * Builds a lookup from color variant ordinal to a case number: BrandPrimary maps to 1,
 * MaterialSecondary to 2, and any other constant is left at 0.
 */
package com.melnolor.compose.composables;

import com.melnolor.views.MelnolorButtonVariant;

/** Switch mapping over the ordinals of the button color variant enum. */
public abstract class ButtonColorVariantMap {
  public static final int[] $SwitchMap$com$melnolor$views$MelnolorButtonVariant$MelnolorButtonColorVariant;

  static {
    int[] mapping = new int[MelnolorButtonVariant.MelnolorButtonColorVariant.values().length];
    // A constant missing at run time raises NoSuchFieldError, which is caught so its slot just
    // stays 0 instead of failing class loading.
    try {
      mapping[MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MelnolorButtonVariant.MelnolorButtonColorVariant.MaterialSecondary.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$melnolor$views$MelnolorButtonVariant$MelnolorButtonColorVariant = mapping;
  }
}
