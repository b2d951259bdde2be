/*
 * Binds a layout whose root is a ConstraintLayout holding a back button, a text field, a
 * LinearLayout and two RecyclerViews, so callers reach each child through a typed final field
 * instead of repeated lookups. Both inflate overloads end in bind. bind looks up every child by ID
 * and stops at the first one absent. It builds the instance only after all five are found, so no
 * field of a built object is ever null. getRoot returns the view the caller puts on screen.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchResultView;

  @NonNull
  public final RecyclerView searchSuggestionView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton goBackButton, @NonNull EditText searchBar,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchResultView,
      @NonNull RecyclerView searchSuggestionView) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.searchResultView = searchResultView;
    this.searchSuggestionView = searchSuggestionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the layout's own root. With true it would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the missing view. If goBackButton is
    // found but searchBar is absent, the message names an entry of the form package:id/searchBar.
    int id;
    missingId: {
      id = R.id.goBackButton;
      ImageButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResultView;
      RecyclerView searchResultView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.searchSuggestionView;
      RecyclerView searchSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all five lookups succeed.
      return new FragmentSearchBinding((ConstraintLayout) rootView, goBackButton, searchBar,
          searchLayout, searchResultView, searchSuggestionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
