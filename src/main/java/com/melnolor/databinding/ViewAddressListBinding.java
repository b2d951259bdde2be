/*
 * Inflates or wraps view_address_list and gives typed access to its LinearLayout root and the
 * CheckoutDeliveryAddressView inside it. Only the address view is looked up by id.
 * checkoutContactDetailsButton is the root itself, so it and getRoot return one object. bind
 * throws an exception naming the address view's id when that child is absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.account.deliveryaddress.CheckoutDeliveryAddressView;

public final class ViewAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckoutDeliveryAddressView addressDetails;

  @NonNull
  public final LinearLayout checkoutContactDetailsButton;

  private ViewAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckoutDeliveryAddressView addressDetails,
      @NonNull LinearLayout checkoutContactDetailsButton) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.checkoutContactDetailsButton = checkoutContactDetailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.address_details;
      CheckoutDeliveryAddressView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      // The root doubles as the contact-details button, so a listener set on this field is set on
      // the entire layout root.
      LinearLayout checkoutContactDetailsButton = (LinearLayout) rootView;

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewAddressListBinding((LinearLayout) rootView, addressDetails,
          checkoutContactDetailsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
