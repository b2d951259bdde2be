/*
 * Binds the order-history add-address layout, a ConstraintLayout root, to typed fields. These
 * cover a change-address button, a scrolling container, a CustomerAddressView, an app bar and an
 * AppCompat toolbar. The inflate overloads create the hierarchy and hand its root to bind, which
 * resolves the five ids in order and throws on the first one absent. A returned instance therefore
 * never holds a null view.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolor.R;
import com.melnolor.orderhistory.change_address.add_address.customer_address_view.CustomerAddressView;

public final class FragmentOrderHistoryAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeAddressBtn;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  /**
   * Typed as the app's CustomerAddressView, so the view at customer_address_view must be that
   * class or a subclass. Otherwise the generic result of findChildViewById fails its cast with
   * ClassCastException.
   */
  @NonNull
  public final CustomerAddressView customerAddressView;

  @NonNull
  public final AppBarLayout vwAppBar;

  /**
   * An androidx.appcompat Toolbar, not the MelnolorToolbar used by the other layouts here.
   */
  @NonNull
  public final Toolbar vwToolbar;

  private FragmentOrderHistoryAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeAddressBtn, @NonNull NestedScrollView containerScrollingContent,
      @NonNull CustomerAddressView customerAddressView, @NonNull AppBarLayout vwAppBar,
      @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.changeAddressBtn = changeAddressBtn;
    this.containerScrollingContent = containerScrollingContent;
    this.customerAddressView = customerAddressView;
    this.vwAppBar = vwAppBar;
    this.vwToolbar = vwToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root; whoever later adds
    // it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, when requested, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_history_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves id set to the missing view's id for the message below.
    missingId: {
      id = R.id.change_address_btn;
      Button changeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressBtn == null) {
        break missingId;
      }

      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      // If the custom address view is absent, the app bar and toolbar are never searched for.
      id = R.id.customer_address_view;
      CustomerAddressView customerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (customerAddressView == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOrderHistoryAddAddressBinding((ConstraintLayout) rootView, changeAddressBtn,
          containerScrollingContent, customerAddressView, vwAppBar, vwToolbar);
    }
    // For example, a missing toolbar gives a message ending in id/vw_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
