/*
 * Binds the express_checkout_address_row layout to its ConstraintLayout root plus an address
 * TextView and a RadioButton. inflate creates the tree and hands it to bind. bind looks up the two
 * children in order and builds the immutable instance only when both exist; otherwise it throws
 * with the name of the first one missing.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ExpressCheckoutAddressRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final RadioButton radioButton;

  private ExpressCheckoutAddressRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAddress, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressCheckoutAddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent layout params and is not attached; the caller
    // must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressCheckoutAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the optional addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.express_checkout_address_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressCheckoutAddressRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      // Reached only when deliveryAddress was found, so a null here makes the error name
      // radioButton.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ExpressCheckoutAddressRowBinding((ConstraintLayout) rootView, deliveryAddress,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
