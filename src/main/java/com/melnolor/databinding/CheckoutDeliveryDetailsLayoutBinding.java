/*
 * Binds the checkout_delivery_details_layout layout, giving typed access to a TextView under
 * delivery_address_tv and an ImageView under pencil_iv inside a ConstraintLayout root. Either
 * inflate overload inflates the layout without attaching it, adds it to the parent only when
 * asked, and hands it to bind. bind resolves the text view first, then the image, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class CheckoutDeliveryDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAddressTv;

  @NonNull
  public final ImageView pencilIv;

  private CheckoutDeliveryDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAddressTv, @NonNull ImageView pencilIv) {
    this.rootView = rootView;
    this.deliveryAddressTv = deliveryAddressTv;
    this.pencilIv = pencilIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens by hand below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.checkout_delivery_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryDetailsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.delivery_address_tv;
      TextView deliveryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTv == null) {
        break missingId;
      }

      id = R.id.pencil_iv;
      ImageView pencilIv = ViewBindings.findChildViewById(rootView, id);
      if (pencilIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException.
      return new CheckoutDeliveryDetailsLayoutBinding((ConstraintLayout) rootView,
          deliveryAddressTv, pencilIv);
    }
    // If delivery_address_tv is present but pencil_iv is not, id was last set to R.id.pencil_iv,
    // so the message names pencil_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
