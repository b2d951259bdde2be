/*
 * Binds a rating row layout made of a review-count TextView, a RatingBar and the root
 * LinearLayout, which is exposed a second time as ratingsLayout. inflate builds
 * R.layout.layout_product_rating_bar and passes the root to bind. bind finds the two child views
 * by id and throws if either is missing.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class LayoutProductRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numReviews;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final LinearLayout ratingsLayout;

  private LayoutProductRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numReviews, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingsLayout) {
    this.rootView = rootView;
    this.numReviews = numReviews;
    this.ratingBar = ratingBar;
    this.ratingsLayout = ratingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_product_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductRatingBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If num_reviews is missing, the message names it even when rating_bar is also missing, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.num_reviews;
      TextView numReviews = ViewBindings.findChildViewById(rootView, id);
      if (numReviews == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById searches only below rootView and
      // could not return it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout ratingsLayout = (LinearLayout) rootView;

      return new LayoutProductRatingBarBinding((LinearLayout) rootView, numReviews, ratingBar,
          ratingsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
