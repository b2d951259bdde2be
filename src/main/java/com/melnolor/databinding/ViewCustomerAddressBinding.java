/*
 * Inflates or wraps view_customer_address, a ConstraintLayout holding an EditInfoView and an
 * AutocompleteAddressView, and exposes both as typed fields. bind looks up editInfoView, then
 * physicalAddressView, and throws with the resource name of the first one absent, so a returned
 * binding always has both.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.orderhistory.change_address.add_address.address_view.AutocompleteAddressView;
import com.melnolor.orderhistory.change_address.add_address.info_view.EditInfoView;

public final class ViewCustomerAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditInfoView editInfoView;

  @NonNull
  public final AutocompleteAddressView physicalAddressView;

  private ViewCustomerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditInfoView editInfoView, @NonNull AutocompleteAddressView physicalAddressView) {
    this.rootView = rootView;
    this.editInfoView = editInfoView;
    this.physicalAddressView = physicalAddressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_customer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.editInfoView;
      // The view with this id must be an EditInfoView; a different view type under the same id
      // fails the typed assignment with ClassCastException.
      EditInfoView editInfoView = ViewBindings.findChildViewById(rootView, id);
      if (editInfoView == null) {
        break missingId;
      }

      id = R.id.physicalAddressView;
      AutocompleteAddressView physicalAddressView = ViewBindings.findChildViewById(rootView, id);
      if (physicalAddressView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCustomerAddressBinding((ConstraintLayout) rootView, editInfoView,
          physicalAddressView);
    }
    // Reached only by a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
