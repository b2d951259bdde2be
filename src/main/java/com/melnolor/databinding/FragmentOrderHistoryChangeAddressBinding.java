/*
 * Inflates or wraps the fragment_order_history_change_address layout and keeps typed references to
 * nine views, among them a ScrollView, a ListView and two plain Views, under the ConstraintLayout
 * root. Both inflate overloads pass the inflated view to bind, which looks each required ID up in
 * a fixed order and is the only caller of the private constructor. bind throws on the first
 * missing ID, so a returned instance never carries a null field.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolor.R;

public final class FragmentOrderHistoryChangeAddressBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.ScrollView, so the view under container_scrolling_content must be a
   * ScrollView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView containerScrollingContent;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final TextView currentAddressTitle;

  /**
   * Typed as plain View, so any widget under end_of_gray_area is accepted and callers get only
   * View methods on it.
   */
  @NonNull
  public final View endOfGrayArea;

  /**
   * A ListView is required under existing_address_lv; bind only finds it and sets no adapter or
   * listener.
   */
  @NonNull
  public final ListView existingAddressLv;

  /**
   * Another plain View, with the same loose typing as endOfGrayArea.
   */
  @NonNull
  public final View grayBackgroundView;

  @NonNull
  public final TextView newAddressTitle;

  @NonNull
  public final AppBarLayout vwAppBar;

  @NonNull
  public final Toolbar vwToolbar;

  /**
   * Private so that only bind, after null-checking all nine lookups, builds instances.
   */
  private FragmentOrderHistoryChangeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView containerScrollingContent, @NonNull TextView currentAddress,
      @NonNull TextView currentAddressTitle, @NonNull View endOfGrayArea,
      @NonNull ListView existingAddressLv, @NonNull View grayBackgroundView,
      @NonNull TextView newAddressTitle, @NonNull AppBarLayout vwAppBar,
      @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.currentAddress = currentAddress;
    this.currentAddressTitle = currentAddressTitle;
    this.endOfGrayArea = endOfGrayArea;
    this.existingAddressLv = existingAddressLv;
    this.grayBackgroundView = grayBackgroundView;
    this.newAddressTitle = newAddressTitle;
    this.vwAppBar = vwAppBar;
    this.vwToolbar = vwToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned View is the layout root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_history_change_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryChangeAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The order of these nine checks decides which ID is reported; e.g. if current_address
      // exists but current_address_title does not, id ends as R.id.current_address_title.
      id = R.id.container_scrolling_content;
      ScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.current_address;
      TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.current_address_title;
      TextView currentAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressTitle == null) {
        break missingId;
      }

      id = R.id.end_of_gray_area;
      // The lookup's type comes from the variable, so View takes any widget here, unlike the typed
      // variables around it.
      View endOfGrayArea = ViewBindings.findChildViewById(rootView, id);
      if (endOfGrayArea == null) {
        break missingId;
      }

      id = R.id.existing_address_lv;
      ListView existingAddressLv = ViewBindings.findChildViewById(rootView, id);
      if (existingAddressLv == null) {
        break missingId;
      }

      id = R.id.gray_background_view;
      View grayBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (grayBackgroundView == null) {
        break missingId;
      }

      id = R.id.new_address_title;
      TextView newAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (newAddressTitle == null) {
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
      // throws ClassCastException here.
      return new FragmentOrderHistoryChangeAddressBinding((ConstraintLayout) rootView,
          containerScrollingContent, currentAddress, currentAddressTitle, endOfGrayArea,
          existingAddressLv, grayBackgroundView, newAddressTitle, vwAppBar, vwToolbar);
    }
    // Only reached through a break; getResourceName gives the package:id/name form of the missing
    // ID, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
