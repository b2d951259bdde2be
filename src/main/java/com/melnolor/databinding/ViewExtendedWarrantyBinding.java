/*
 * Inflates or wraps view_extended_warranty, a LinearLayout whose single required child is a
 * ListView, and exposes that list as a typed field. bind throws an exception naming the list's id
 * if the list is absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ViewExtendedWarrantyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView extendedWarrantyListView;

  private ViewExtendedWarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView extendedWarrantyListView) {
    this.rootView = rootView;
    this.extendedWarrantyListView = extendedWarrantyListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtendedWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtendedWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_extended_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtendedWarrantyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // With only one child, a break here can only report the list's id.
      id = R.id.extended_warranty_list_view;
      ListView extendedWarrantyListView = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewExtendedWarrantyBinding((LinearLayout) rootView, extendedWarrantyListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
