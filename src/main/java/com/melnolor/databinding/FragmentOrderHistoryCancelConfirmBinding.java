/*
 * Inflates or wraps the fragment_order_history_cancel_confirm layout and keeps typed references to
 * six views inside it, with the ConstraintLayout root returned by getRoot. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds
 * non-null references. bind looks the views up in a fixed order and throws on the first one that
 * is absent, so a partly filled binding is never returned.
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

public final class FragmentOrderHistoryCancelConfirmBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers read the view directly and cannot replace it, and its non-null
   * promise holds because bind rejects any layout lacking this ID.
   */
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
   * Private so that bind, which has already null-checked every lookup, is the only way to build an
   * instance.
   */
  private FragmentOrderHistoryCancelConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeAddressBtn, @NonNull ProgressBar changeAddressProgress,
      @NonNull TextView confirmMessage, @NonNull NestedScrollView containerScrollingContent,
      @NonNull AppBarLayout vwAppBar, @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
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
  public static FragmentOrderHistoryCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be built; attaching is always false
    // here and done by hand below, so the View returned is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_order_history_cancel_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryCancelConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID under check; after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the first missing view; e.g. with
      // change_address_btn present and change_address_progress absent, the break leaves id at
      // R.id.change_address_progress.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new FragmentOrderHistoryCancelConfirmBinding((ConstraintLayout) rootView,
          changeAddressBtn, changeAddressProgress, confirmMessage, containerScrollingContent,
          vwAppBar, vwToolbar);
    }
    // Reached only through a break; getResourceName turns the int into the package:id/name form so
    // the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
