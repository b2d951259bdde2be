/*
 * Holds the full argument list of one Composables.ratingBar call, including both callbacks, and
 * replays that call with the composer handed to invoke. The second invoke argument is ignored.
 */
package com.melnolor.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes [Composables.ratingBar] with the captured arguments.
 */
public final class RatingBarWrapper implements Function2 {
  /**
   * rating, starSize and spaceBetween are passed on exactly as given, and no range is checked
   * here.
   */
  public final float rating;
  public final Modifier modifier;
  public final com.gowtham.ratingbar.u config;
  public final float starSize;
  public final float spaceBetween;
  public final com.gowtham.ratingbar.o_2 style;
  public final Function1 onRatingChanged;
  public final Function0 onPress;
  public final int changed;
  public final int defaults;

  public RatingBarWrapper(float rating, Modifier modifier, com.gowtham.ratingbar.u config, float starSize,
      float spaceBetween, com.gowtham.ratingbar.o_2 style, Function1 onRatingChanged, Function0 onPress,
      int changed, int defaults) {
    this.rating = rating;
    this.modifier = modifier;
    this.config = config;
    this.starSize = starSize;
    this.spaceBetween = spaceBetween;
    this.style = style;
    this.onRatingChanged = onRatingChanged;
    this.onPress = onPress;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    Composer composer = (Composer) o1;
    // changed | 1 sets the low bit before u.J, so changed 0 becomes 1 and odd values keep their
    // value; defaults is forwarded as is.
    int flags = androidx.compose.runtime.u.J(this.changed | 1);
    Composables.ratingBar(rating, modifier, config, starSize, spaceBetween, style, onRatingChanged, onPress,
        composer, flags, defaults);
    return Unit.INSTANCE;
  }
}
