/*
 * Builds a lookup from shipping benefit ordinal to a case number: FreeShipping is 1,
 * FreeExpressShipping 2 and None 3, and unlisted constants stay 0.
 */
package com.melnolor.compose.composables;

/**
 * Switch mapping over the ordinals of [KfShippingBenefit].
 */
public abstract class ShippingBenefitMap {
  public static final int[] $SwitchMap$com$melnolor$compose$composables$KfShippingBenefit;

  static {
    int[] mapping = new int[KfShippingBenefit.values().length];
    // A NoSuchFieldError for a constant absent at run time is swallowed, leaving that slot 0.
    try {
      mapping[KfShippingBenefit.FreeShipping.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[KfShippingBenefit.FreeExpressShipping.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[KfShippingBenefit.None.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$melnolor$compose$composables$KfShippingBenefit = mapping;
  }
}
