/*
 * Inflates or wraps the fragment_order_history_cancel_method layout and keeps typed references to
 * fourteen views inside it, along with the ConstraintLayout root that getRoot returns. The inflate
 * overloads hand the new view to bind, which finds each required ID in a fixed order and is the
 * only caller of the private constructor. A layout missing any of the fourteen IDs makes bind
 * throw rather than return, so every public field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolor.R;

public final class FragmentOrderHistoryCancelMethodBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under account_credit_vg must be a ConstraintLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout accountCreditVg;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final TextView creditDescription;

  /**
   * Typed as plain View, so any widget under credit_divider is accepted, and callers get only the
   * View methods on it.
   */
  @NonNull
  public final View creditDivider;

  @NonNull
  public final TextView creditPrice;

  @NonNull
  public final TextView creditTitle;

  @NonNull
  public final TextView refundDescription;

  /**
   * Also a plain View, so the same loose typing as creditDivider applies to refund_divider.
   */
  @NonNull
  public final View refundDivider;

  @NonNull
  public final TextView refundPrice;

  @NonNull
  public final TextView refundTitle;

  /**
   * A second nested ConstraintLayout, with the same type requirement as accountCreditVg.
   */
  @NonNull
  public final ConstraintLayout refundVg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppBarLayout vwAppBar;

  @NonNull
  public final Toolbar vwToolbar;

  /**
   * Private so that bind, which null-checks all fourteen lookups first, is the only way an
   * instance is made.
   */
  private FragmentOrderHistoryCancelMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountCreditVg,
      @NonNull NestedScrollView containerScrollingContent, @NonNull TextView creditDescription,
      @NonNull View creditDivider, @NonNull TextView creditPrice, @NonNull TextView creditTitle,
      @NonNull TextView refundDescription, @NonNull View refundDivider,
      @NonNull TextView refundPrice, @NonNull TextView refundTitle,
      @NonNull ConstraintLayout refundVg, @NonNull TextView titleTv,
      @NonNull AppBarLayout vwAppBar, @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.accountCreditVg = accountCreditVg;
    this.containerScrollingContent = containerScrollingContent;
    this.creditDescription = creditDescription;
    this.creditDivider = creditDivider;
    this.creditPrice = creditPrice;
    this.creditTitle = creditTitle;
    this.refundDescription = refundDescription;
    this.refundDivider = refundDivider;
    this.refundPrice = refundPrice;
    this.refundTitle = refundTitle;
    this.refundVg = refundVg;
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
  public static FragmentOrderHistoryCancelMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryCancelMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned View stays the layout root; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_history_cancel_method, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryCancelMethodBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      // The order of these fourteen checks decides which ID is reported; e.g. if every view up to
      // refund_description exists but refund_divider does not, id ends as R.id.refund_divider and
      // later IDs are never looked up.
      id = R.id.account_credit_vg;
      ConstraintLayout accountCreditVg = ViewBindings.findChildViewById(rootView, id);
      if (accountCreditVg == null) {
        break missingId;
      }

      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.credit_description;
      TextView creditDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditDescription == null) {
        break missingId;
      }

      id = R.id.credit_divider;
      // The generic lookup infers its type from the variable, so View takes any widget here, while
      // the TextView and ConstraintLayout variables throw ClassCastException on a mismatched view.
      View creditDivider = ViewBindings.findChildViewById(rootView, id);
      if (creditDivider == null) {
        break missingId;
      }

      id = R.id.credit_price;
      TextView creditPrice = ViewBindings.findChildViewById(rootView, id);
      if (creditPrice == null) {
        break missingId;
      }

      id = R.id.credit_title;
      TextView creditTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditTitle == null) {
        break missingId;
      }

      id = R.id.refund_description;
      TextView refundDescription = ViewBindings.findChildViewById(rootView, id);
      if (refundDescription == null) {
        break missingId;
      }

      id = R.id.refund_divider;
      View refundDivider = ViewBindings.findChildViewById(rootView, id);
      if (refundDivider == null) {
        break missingId;
      }

      id = R.id.refund_price;
      TextView refundPrice = ViewBindings.findChildViewById(rootView, id);
      if (refundPrice == null) {
        break missingId;
      }

      id = R.id.refund_title;
      TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.refund_vg;
      ConstraintLayout refundVg = ViewBindings.findChildViewById(rootView, id);
      if (refundVg == null) {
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

      // Casting the root needs the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException even after all lookups succeed.
      return new FragmentOrderHistoryCancelMethodBinding((ConstraintLayout) rootView,
          accountCreditVg, containerScrollingContent, creditDescription, creditDivider, creditPrice,
          creditTitle, refundDescription, refundDivider, refundPrice, refundTitle, refundVg,
          titleTv, vwAppBar, vwToolbar);
    }
    // Only reached by a break; getResourceName yields the package:id/name form of the missing ID
    // for the message, which is then thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
