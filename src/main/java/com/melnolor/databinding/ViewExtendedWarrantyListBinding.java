/*
 * Inflates or wraps view_extended_warranty_list, a LinearLayout holding price and year TextViews
 * and an AppCompatRadioButton, and exposes the three as typed fields. bind checks price, then
 * year, then the radio button. It stops at the first absent one and throws with its resource name,
 * so a returned binding has all three non-null.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ViewExtendedWarrantyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extendedWarrantyPrice;

  @NonNull
  public final TextView extendedWarrantyYear;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * The constructor is private, so instances come only from bind, after every child has passed its
   * null check.
   */
  private ViewExtendedWarrantyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extendedWarrantyPrice, @NonNull TextView extendedWarrantyYear,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.extendedWarrantyPrice = extendedWarrantyPrice;
    this.extendedWarrantyYear = extendedWarrantyYear;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtendedWarrantyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtendedWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. Attaching is
    // manual below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_extended_warranty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtendedWarrantyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.extended_warranty_price;
      TextView extendedWarrantyPrice = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyPrice == null) {
        break missingId;
      }

      id = R.id.extended_warranty_year;
      TextView extendedWarrantyYear = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyYear == null) {
        break missingId;
      }

      // The radio button is checked last, so a layout lacking both the year and the radio button
      // reports the year's id.
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewExtendedWarrantyListBinding((LinearLayout) rootView, extendedWarrantyPrice,
          extendedWarrantyYear, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
