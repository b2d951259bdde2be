/*
 * Builds a typed holder for the address-confirmation layout, which holds an address text, a change
 * button with its progress bar, a message, a scrolling container and an app bar with toolbar.
 * inflate creates the view tree from the layout resource and delegates to bind. bind finds each
 * child by ID, in a fixed order, and constructs the holder only when all seven are present.
 * Otherwise it throws on the first missing one, so callers can use every public field without null
 * checks.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolor.R;

public final class FragmentOrderHistoryConfirmAddressBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot so the caller can install it as the screen's content
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button changeAddressBtn;

  @NonNull
  public final ProgressBar changeAddressProgress;

  @NonNull
  public final TextView confirmMessage;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final AppBarLayout vwAppBar;

  @NonNull
  public final Toolbar vwToolbar;

  /**
   * Reachable only from bind, so every reference stored here has already passed its null check.
   */
  private FragmentOrderHistoryConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull Button changeAddressBtn,
      @NonNull ProgressBar changeAddressProgress, @NonNull TextView confirmMessage,
      @NonNull NestedScrollView containerScrollingContent, @NonNull AppBarLayout vwAppBar,
      @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.changeAddressBtn = changeAddressBtn;
    this.changeAddressProgress = changeAddressProgress;
    this.confirmMessage = confirmMessage;
    this.containerScrollingContent = containerScrollingContent;
    this.vwAppBar = vwAppBar;
    this.vwToolbar = vwToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryConfirmAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryConfirmAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than the parent, which
    // bind needs; the parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_order_history_confirm_address, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so callers who ask for
      // attachment must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and is read after the block only when a break occurs.
    // It therefore always names the view that failed, for example change_address_btn when
    // address_tv exists but the button does not.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.change_address_btn;
      Button changeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressBtn == null) {
        break missingId;
      }

      id = R.id.change_address_progress;
      ProgressBar changeAddressProgress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressProgress == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      TextView confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.vw_app_bar;
      AppBarLayout vwAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vwAppBar == null) {
        break missingId;
      }

      id = R.id.vw_toolbar;
      Toolbar vwToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vwToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new FragmentOrderHistoryConfirmAddressBinding((ConstraintLayout) rootView, addressTv,
          changeAddressBtn, changeAddressProgress, confirmMessage, containerScrollingContent,
          vwAppBar, vwToolbar);
    }
    // Converts the failing numeric ID to its resource name so the NullPointerException message
    // identifies the layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
