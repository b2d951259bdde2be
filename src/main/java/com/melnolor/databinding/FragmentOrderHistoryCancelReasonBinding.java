/*
 * Inflates or wraps the fragment_order_history_cancel_reason layout and keeps typed references to
 * five views, including a RecyclerView, under the ConstraintLayout root. Both inflate overloads
 * pass the inflated view to bind, which finds each required ID in turn and alone calls the private
 * constructor. Any missing ID makes bind throw, so a returned instance has every field set.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolor.R;

public final class FragmentOrderHistoryCancelReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  /**
   * bind only finds this RecyclerView and sets nothing on it; it is held exactly as inflated.
   */
  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppBarLayout vwAppBar;

  @NonNull
  public final Toolbar vwToolbar;

  /**
   * Private so that only bind, after null-checking all five lookups, creates instances.
   */
  private FragmentOrderHistoryCancelReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView containerScrollingContent, @NonNull RecyclerView reasonRv,
      @NonNull TextView titleTv, @NonNull AppBarLayout vwAppBar, @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.reasonRv = reasonRv;
    this.titleTv = titleTv;
    this.vwAppBar = vwAppBar;
    this.vwToolbar = vwToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root's layout attributes have no
    // container to apply to yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so the returned View is the layout root; the optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_history_cancel_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryCancelReasonBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the missing view's ID.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss; e.g. a layout without reason_rv
      // reports R.id.reason_rv even if title_tv is also absent.
      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.reason_rv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentOrderHistoryCancelReasonBinding((ConstraintLayout) rootView,
          containerScrollingContent, reasonRv, titleTv, vwAppBar, vwToolbar);
    }
    // getResourceName turns the int into the package:id/name form so the thrown message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
