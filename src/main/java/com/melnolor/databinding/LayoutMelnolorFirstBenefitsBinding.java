/*
 * Wraps an inflated view whose root is a LinearLayout and exposes only that root, because no child
 * views are looked up. Both inflate overloads build the view and hand it to bind, which also
 * accepts a view inflated elsewhere.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnolor.R;

public final class LayoutMelnolorFirstBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMelnolorFirstBenefitsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMelnolorFirstBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMelnolorFirstBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_melnolor_first_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMelnolorFirstBenefitsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null rootView fails with the message rootView, since the cast alone would let null
    // through. A root of any other class throws ClassCastException here.
    return new LayoutMelnolorFirstBenefitsBinding((LinearLayout) rootView);
  }
}
