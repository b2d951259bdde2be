/*
 * Gives typed access to the eight child views of the item_product_review layout under its
 * ConstraintLayout root. Either inflate overload creates the tree and passes it to bind, and bind
 * can also take a root inflated elsewhere. bind finds each child by id in a fixed order and builds
 * the binding only when all eight exist. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ItemProductReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTv;

  /**
   * Named date after its id, unlike the Tv-suffixed text fields, but it is still a TextView and
   * must be one in the layout.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final View disclaimerDivider;

  @NonNull
  public final TextView disclaimerTv;

  @NonNull
  public final View keylineDivider;

  @NonNull
  public final TextView nameTv;

  /**
   * The view under id stars must be a RatingBar or a subclass of it. Otherwise bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RatingBar stars;

  @NonNull
  public final TextView verifiedPurchaseTv;

  /**
   * Stores its arguments without checks, relying on bind to pass non-null views. Several
   * parameters share the TextView or View type, so their order must match bind's call exactly.
   */
  private ItemProductReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentTv,
      @NonNull TextView date, @NonNull View disclaimerDivider, @NonNull TextView disclaimerTv,
      @NonNull View keylineDivider, @NonNull TextView nameTv, @NonNull RatingBar stars,
      @NonNull TextView verifiedPurchaseTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.date = date;
    this.disclaimerDivider = disclaimerDivider;
    this.disclaimerTv = disclaimerTv;
    this.keylineDivider = keylineDivider;
    this.nameTv = nameTv;
    this.stars = stars;
    this.verifiedPurchaseTv = verifiedPurchaseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so the root returned is the review layout itself, not
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked in this order, so if both comment_tv and stars were absent, the error would name
      // comment_tv.
      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.disclaimer_divider;
      View disclaimerDivider = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDivider == null) {
        break missingId;
      }

      id = R.id.disclaimer_tv;
      TextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.keyline_divider;
      View keylineDivider = ViewBindings.findChildViewById(rootView, id);
      if (keylineDivider == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.verified_purchase_tv;
      TextView verifiedPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedPurchaseTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups pass.
      return new ItemProductReviewBinding((ConstraintLayout) rootView, commentTv, date,
          disclaimerDivider, disclaimerTv, keylineDivider, nameTv, stars, verifiedPurchaseTv);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
