/*
 * Stores one TimerProgressRing call so Compose can rerun it with the saved amount and changed
 * bits; the Integer argument is only unboxed.
 */
package com.melnolor.products.productdetail.promotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionBannerLambda implements Function2 {
  public final long amount;
  public final int changedFlags;

  /**
   * Flags come before amount here, the reverse of the field and call order.
   */
  public PromotionBannerLambda(int changedFlags, long amount) {
    this.amount = amount;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer composer = (Composer)p0;
    ((Integer)p1).intValue();
    int i = u.J(this.changedFlags | 1);
    TimerProgressRing.TimerProgressRing(this.amount, composer, i);
    return Unit.INSTANCE;
  }
}
