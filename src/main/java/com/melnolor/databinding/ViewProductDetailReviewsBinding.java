/*
 * Binds the product-detail reviews section: a ConstraintLayout root containing a LinearLayout for
 * the review list and a MelnolorButton for showing all. inflate creates and may attach the tree,
 * then bind resolves both children by ID and reports the first missing one by resource name in a
 * NullPointerException.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorButton;

public final class ViewProductDetailReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout reviewsList;

  @NonNull
  public final MelnolorButton showAll;

  private ViewProductDetailReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout reviewsList, @NonNull MelnolorButton showAll) {
    this.rootView = rootView;
    this.reviewsList = reviewsList;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the ConstraintLayout root instead of parent; the
    // manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_detail_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run reviews_list first, so if both views are missing the error names reviews_list;
      // id keeps the last searched ID for the message after the block.
      id = R.id.reviews_list;
      LinearLayout reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.show_all;
      // A view with this ID that is not a MelnolorButton throws ClassCastException here.
      MelnolorButton showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new ViewProductDetailReviewsBinding((ConstraintLayout) rootView, reviewsList, showAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
