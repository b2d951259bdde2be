/*
 * Builds a typed holder for the change-address success layout. The inflate methods turn the layout
 * resource into a view tree. bind looks up each required child by ID and passes the found views to
 * the private constructor. getRoot returns the top ConstraintLayout for the caller to display. The
 * lookups run in a fixed order, and the first absent view stops binding with an exception naming
 * its resource ID, so every field of a built instance is non-null.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.melnolor.views.MelnolorButton;

public final class FragmentOrderHistoryChangeAddressSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract hands the
   * root to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final MelnolorButton continueBtn;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final AppBarLayout vwAppBar;

  @NonNull
  public final Toolbar vwToolbar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * before calling here.
   */
  private FragmentOrderHistoryChangeAddressSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView containerScrollingContent, @NonNull MelnolorButton continueBtn,
      @NonNull ImageView successIv, @NonNull TextView successMessage,
      @NonNull TextView successTitle, @NonNull AppBarLayout vwAppBar, @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.continueBtn = continueBtn;
    this.successIv = successIv;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
    this.vwAppBar = vwAppBar;
    this.vwToolbar = vwToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryChangeAddressSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryChangeAddressSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without attaching, so root is the layout's own top view; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_order_history_change_address_success, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the one-argument
      // overload passes false, so its null parent never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryChangeAddressSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the first missing view. For example, if both success_iv and vw_toolbar are absent, the error
    // names success_iv.
    missingId: {
      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MelnolorButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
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

      // The cast assumes the layout's top view is a ConstraintLayout; a root of any other type
      // raises ClassCastException here.
      return new FragmentOrderHistoryChangeAddressSuccessBinding((ConstraintLayout) rootView,
          containerScrollingContent, continueBtn, successIv, successMessage, successTitle,
          vwAppBar, vwToolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
