/*
 * Inflates or wraps the stock_level_item_layout view tree and keeps typed references to its
 * LinearLayout root and its location and stock TextViews. Both inflate overloads go through bind,
 * which looks up each child by id once, so callers read the fields instead of repeating lookups. A
 * missing child stops construction with an exception that names its id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class StockLevelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shippingDetailsItemLocationTextview;

  @NonNull
  public final TextView shippingDetailsItemStockTextview;

  private StockLevelItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shippingDetailsItemLocationTextview,
      @NonNull TextView shippingDetailsItemStockTextview) {
    this.rootView = rootView;
    this.shippingDetailsItemLocationTextview = shippingDetailsItemLocationTextview;
    this.shippingDetailsItemStockTextview = shippingDetailsItemStockTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater give the root the parent's
    // layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.stock_level_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLevelItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in field order, so if both TextViews are missing, the exception names the
    // location id, which is tried first.
    missingId: {
      id = R.id.shipping_details_item_location_textview;
      TextView shippingDetailsItemLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsItemLocationTextview == null) {
        break missingId;
      }

      id = R.id.shipping_details_item_stock_textview;
      TextView shippingDetailsItemStockTextview = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsItemStockTextview == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException here.
      return new StockLevelItemLayoutBinding((LinearLayout) rootView,
          shippingDetailsItemLocationTextview, shippingDetailsItemStockTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
