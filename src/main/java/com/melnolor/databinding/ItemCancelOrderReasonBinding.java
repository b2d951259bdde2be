/*
 * Binds a cancel-order reason row whose ConstraintLayout root holds a divider view and a title
 * TextView. bind looks up the divider first and then the title, assigning id inside each call, and
 * builds the binding only when both are found. A failed lookup leaves id naming the view that was
 * missing, which becomes the exception message.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ItemCancelOrderReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleTv;

  private ItemCancelOrderReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_order_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelOrderReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is typed as plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The inline assignment runs before the search, so if only title_tv is absent, id has
      // already moved on from divider and the message names title_tv.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id = R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCancelOrderReasonBinding((ConstraintLayout) rootView, divider, titleTv);
    }
    // Reached only through a break, so id here is always an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
