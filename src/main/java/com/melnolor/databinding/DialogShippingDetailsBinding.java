/*
 * Binds the dialog_shipping_details layout, a LinearLayout root holding one RecyclerView, to a
 * typed instance. inflate builds the tree and passes it to bind, which throws with the resource
 * name if the RecyclerView is not found under the root.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class DialogShippingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shippingDetailsStockLevelRecyclerview;

  private DialogShippingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shippingDetailsStockLevelRecyclerview) {
    this.rootView = rootView;
    this.shippingDetailsStockLevelRecyclerview = shippingDetailsStockLevelRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the binding is built from the inflated root, not from
    // the parent the inflater would return if it attached; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shipping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // With one required child, the labeled block can break only at this lookup, so a failure
      // always names shipping_details_stock_level_recyclerview.
      id = R.id.shipping_details_stock_level_recyclerview;
      RecyclerView shippingDetailsStockLevelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsStockLevelRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogShippingDetailsBinding((LinearLayout) rootView,
          shippingDetailsStockLevelRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
