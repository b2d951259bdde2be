/*
 * Turns the fragment_edit_address view tree into an object with one final field per required
 * child, so fragment code reads the views without repeated lookups. inflate creates the tree,
 * optionally attaches it, and delegates to bind. bind's ordered lookups either all succeed and
 * feed the private constructor, or stop at the first gap and throw a NullPointerException carrying
 * that view's resource name.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.orderhistory.change_address.add_address.customer_address_view.CustomerAddressView;
import com.melnolor.views.MelnolorToolbar;

/**
 * Binding for fragment_edit_address, with six required views under a ConstraintLayout root,
 * including a CustomerAddressView and a MelnolorToolbar.
 */
public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeAddressBtn;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final CustomerAddressView customerAddressView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final MelnolorToolbar fragmentEditAddressToolbar;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeAddressBtn, @NonNull NestedScrollView containerScrollingContent,
      @NonNull CustomerAddressView customerAddressView, @NonNull Button deleteButton,
      @NonNull MelnolorToolbar fragmentEditAddressToolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.changeAddressBtn = changeAddressBtn;
    this.containerScrollingContent = containerScrollingContent;
    this.customerAddressView = customerAddressView;
    this.deleteButton = deleteButton;
    this.fragmentEditAddressToolbar = fragmentEditAddressToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the ConstraintLayout root bind
    // expects; addView attaches afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups start with the change-address button; a layout missing several views reports
      // whichever comes first in this order.
      id = R.id.change_address_btn;
      Button changeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressBtn == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this rootView, so the same ID name reused in other
      // layouts does not interfere.
      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.customer_address_view;
      // The typed assignment casts the found view; a view of another class under this ID throws
      // ClassCastException instead of taking the missing-ID path.
      CustomerAddressView customerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (customerAddressView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fragment_edit_address_toolbar;
      MelnolorToolbar fragmentEditAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditAddressToolbar == null) {
        break missingId;
      }

      // Last check: if only progress_bar is missing, the five earlier lookups pass and the message
      // names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the children are passed in the
      // constructor's parameter order, which here matches the lookup order.
      return new FragmentEditAddressBinding((ConstraintLayout) rootView, changeAddressBtn,
          containerScrollingContent, customerAddressView, deleteButton, fragmentEditAddressToolbar,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
