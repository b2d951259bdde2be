package com.melnolor.compose.composables;

/** Switch mapping over the ordinals of [MelnolorRadioButtonVariant]. */
public abstract class RadioButtonVariantMap {
  public static final int[] $SwitchMap$com$melnolor$compose$composables$MelnolorRadioButtonVariant;

  static {
    // Constants that are not listed, or missing at runtime, keep entry 0, so only 1 and 2 mark
    // mapped variants.
    int[] mapping = new int[MelnolorRadioButtonVariant.values().length];
    try {
      mapping[MelnolorRadioButtonVariant.PRIMARY.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MelnolorRadioButtonVariant.SECONDARY.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$melnolor$compose$composables$MelnolorRadioButtonVariant = mapping;
  }
}
