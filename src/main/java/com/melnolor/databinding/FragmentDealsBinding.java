/*
 * Binds the fragment_deals layout, which holds an included loading screen, a RecyclerView and a
 * MelnolorToolbar under a ConstraintLayout root. bind finds each child by ID. The included
 * layout's root is fetched as a plain View and wrapped by ViewLoadingScreenBinding.bind, so that
 * field exposes a nested binding rather than a view. Construction completes only if every lookup
 * succeeds and the nested bind returns.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoadingScreenBinding loadingLayout;

  @NonNull
  public final RecyclerView rvDeals;

  @NonNull
  public final MelnolorToolbar toolbar;

  private FragmentDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingScreenBinding loadingLayout, @NonNull RecyclerView rvDeals,
      @NonNull MelnolorToolbar toolbar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rvDeals = rvDeals;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.loading_layout;
      // Fetched as a plain View because the included layout is exposed through its own binding
      // class, not as a widget type.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs before rv_deals and toolbar are checked, so any exception it throws
      // comes ahead of a missing RecyclerView or toolbar in this layout.
      ViewLoadingScreenBinding binding_loadingLayout = ViewLoadingScreenBinding.bind(loadingLayout);

      id = R.id.rv_deals;
      RecyclerView rvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvDeals == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // MelnolorToolbar is an app view type; a view of another class under this ID throws
      // ClassCastException on assignment.
      MelnolorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentDealsBinding((ConstraintLayout) rootView, binding_loadingLayout, rvDeals,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
