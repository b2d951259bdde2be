/*
 * Builds a lookup from text button type ordinal to a case number: Primary is 1, Secondary 2 and
 * SecondaryUnderlined 3, and other constants stay 0.
 */
package com.melnolor.compose.composables;

/** Switch mapping over the ordinals of [MelnolorTextButtonType]. */
public abstract class TextButtonTypeMap {
  public static final int[] $SwitchMap$com$melnolor$compose$composables$MelnolorTextButtonType;

  static {
    int[] mapping = new int[MelnolorTextButtonType.values().length];
    // Each write is guarded against NoSuchFieldError, so a constant absent at run time leaves its
    // slot 0 instead of failing class loading.
    try {
      mapping[MelnolorTextButtonType.Primary.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MelnolorTextButtonType.Secondary.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MelnolorTextButtonType.SecondaryUnderlined.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$melnolor$compose$composables$MelnolorTextButtonType = mapping;
  }
}
