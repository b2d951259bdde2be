/*
 * Builds a lookup from width policy ordinal to a case number: Fill is 1, StandardWidth 2 and Wrap
 * 3, and slots for other constants stay 0.
 */
package com.melnolor.compose.composables;

/** Switch mapping over the ordinals of [MelnolorButtonWidthPolicy]. */
public abstract class ButtonWidthPolicyMap {
  public static final int[] $SwitchMap$com$melnolor$compose$composables$MelnolorButtonWidthPolicy;

  static {
    int[] mapping = new int[MelnolorButtonWidthPolicy.values().length];
    // Each assignment is guarded, so a constant absent at run time leaves its slot 0 instead of
    // failing.
    try {
      mapping[MelnolorButtonWidthPolicy.Fill.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MelnolorButtonWidthPolicy.StandardWidth.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MelnolorButtonWidthPolicy.Wrap.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$melnolor$compose$composables$MelnolorButtonWidthPolicy = mapping;
  }
}
