/*
 * Wraps the inflated help-center entry layout and holds typed references to ten of its child views
 * plus a nested loading-screen binding. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each id in a
 * fixed order and stops at the first one that is absent, then throws with that view's name, so a
 * returned object has every field set. Instances are immutable after construction and only refer
 * to views owned by the hierarchy.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentHelpCenterEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentHelpCenterEntryAfterArrival;

  @NonNull
  public final TextView fragmentHelpCenterEntryBeforeArrival;

  @NonNull
  public final MaterialDivider fragmentHelpCenterEntryDivider0;

  @NonNull
  public final MaterialDivider fragmentHelpCenterEntryDivider1;

  @NonNull
  public final MaterialDivider fragmentHelpCenterEntryDivider2;

  @NonNull
  public final MelnolorToolbar fragmentHelpCenterEntryToolbar;

  @NonNull
  public final LinearLayout fragmentHelpCenterErrorLayout;

  @NonNull
  public final MaterialButton fragmentHelpCenterErrorRetryButton;

  @NonNull
  public final TextView fragmentHelpCenterErrorTextView;

  /**
   * Holds a binding rather than a view: bind finds this id as a plain View and wraps it with
   * ViewLoadingScreenBinding.bind, so its contents are reached through this object.
   */
  @NonNull
  public final ViewLoadingScreenBinding fragmentHelpCenterLoadingLayout;

  @NonNull
  public final LinearLayout fragmentHelpCenterOptionsLayout;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check by the
   * time it arrives here.
   */
  private FragmentHelpCenterEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentHelpCenterEntryAfterArrival,
      @NonNull TextView fragmentHelpCenterEntryBeforeArrival,
      @NonNull MaterialDivider fragmentHelpCenterEntryDivider0,
      @NonNull MaterialDivider fragmentHelpCenterEntryDivider1,
      @NonNull MaterialDivider fragmentHelpCenterEntryDivider2,
      @NonNull MelnolorToolbar fragmentHelpCenterEntryToolbar,
      @NonNull LinearLayout fragmentHelpCenterErrorLayout,
      @NonNull MaterialButton fragmentHelpCenterErrorRetryButton,
      @NonNull TextView fragmentHelpCenterErrorTextView,
      @NonNull ViewLoadingScreenBinding fragmentHelpCenterLoadingLayout,
      @NonNull LinearLayout fragmentHelpCenterOptionsLayout) {
    this.rootView = rootView;
    this.fragmentHelpCenterEntryAfterArrival = fragmentHelpCenterEntryAfterArrival;
    this.fragmentHelpCenterEntryBeforeArrival = fragmentHelpCenterEntryBeforeArrival;
    this.fragmentHelpCenterEntryDivider0 = fragmentHelpCenterEntryDivider0;
    this.fragmentHelpCenterEntryDivider1 = fragmentHelpCenterEntryDivider1;
    this.fragmentHelpCenterEntryDivider2 = fragmentHelpCenterEntryDivider2;
    this.fragmentHelpCenterEntryToolbar = fragmentHelpCenterEntryToolbar;
    this.fragmentHelpCenterErrorLayout = fragmentHelpCenterErrorLayout;
    this.fragmentHelpCenterErrorRetryButton = fragmentHelpCenterErrorRetryButton;
    this.fragmentHelpCenterErrorTextView = fragmentHelpCenterErrorTextView;
    this.fragmentHelpCenterLoadingLayout = fragmentHelpCenterLoadingLayout;
    this.fragmentHelpCenterOptionsLayout = fragmentHelpCenterOptionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent. A non-null parent still supplies layout
    // parameters for the root, and attaching is done separately below, so the inflater always
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_help_center_entry, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, leaving id holding the
    // failing lookup's id. Success returns from inside, so falling out of the block always means a
    // view was missing.
    missingId: {
      id = R.id.fragment_help_center_entry_after_arrival;
      TextView fragmentHelpCenterEntryAfterArrival = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterEntryAfterArrival == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_entry_before_arrival;
      TextView fragmentHelpCenterEntryBeforeArrival = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterEntryBeforeArrival == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_entry_divider_0;
      MaterialDivider fragmentHelpCenterEntryDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterEntryDivider0 == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_entry_divider_1;
      MaterialDivider fragmentHelpCenterEntryDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterEntryDivider1 == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_entry_divider_2;
      MaterialDivider fragmentHelpCenterEntryDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterEntryDivider2 == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_entry_toolbar;
      MelnolorToolbar fragmentHelpCenterEntryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterEntryToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_error_layout;
      LinearLayout fragmentHelpCenterErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterErrorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_error_retry_button;
      MaterialButton fragmentHelpCenterErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_error_text_view;
      TextView fragmentHelpCenterErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterErrorTextView == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_loading_layout;
      // Fetched as a plain View, since only the wrapper built on the next line is stored.
      View fragmentHelpCenterLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterLoadingLayout == null) {
        break missingId;
      }
      ViewLoadingScreenBinding binding_fragmentHelpCenterLoadingLayout = ViewLoadingScreenBinding.bind(fragmentHelpCenterLoadingLayout);

      id = R.id.fragment_help_center_options_layout;
      LinearLayout fragmentHelpCenterOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterOptionsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed a view from another layout.
      return new FragmentHelpCenterEntryBinding((LinearLayout) rootView,
          fragmentHelpCenterEntryAfterArrival, fragmentHelpCenterEntryBeforeArrival,
          fragmentHelpCenterEntryDivider0, fragmentHelpCenterEntryDivider1,
          fragmentHelpCenterEntryDivider2, fragmentHelpCenterEntryToolbar,
          fragmentHelpCenterErrorLayout, fragmentHelpCenterErrorRetryButton,
          fragmentHelpCenterErrorTextView, binding_fragmentHelpCenterLoadingLayout,
          fragmentHelpCenterOptionsLayout);
    }
    // Resolves the numeric id to its resource name (package:type/entry) so the message names the
    // view. Only the first missing view in lookup order is reported: if dividers 1 and 2 are both
    // absent, only divider 1 appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
