/*
 * Binds the home product-list layout, whose root is a CoordinatorLayout, to typed fields. These
 * cover its app bar, collapsing toolbar, swipe-refresh container, recycler view, search text view
 * and a nested loading-screen binding. The inflate overloads create the hierarchy and pass its
 * root to bind, which performs the lookups in order and throws naming the first id that is absent.
 * The root is held twice, privately for getRoot and as the public homePageCoordinatorLayout field,
 * both the same object.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolor.R;

public final class FragmentHomeProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view found under fragment_home_list_progress_bar, not that
   * view itself.
   */
  @NonNull
  public final ViewLoadingScreenBinding fragmentHomeListProgressBar;

  @NonNull
  public final AppBarLayout homePageAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout homePageCollapsingToolbarLayout;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout homePageCoordinatorLayout;

  @NonNull
  public final RecyclerView homePageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout homePageSwipeRefreshLayout;

  @NonNull
  public final TextView searchView;

  private FragmentHomeProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewLoadingScreenBinding fragmentHomeListProgressBar,
      @NonNull AppBarLayout homePageAppBarLayout,
      @NonNull CollapsingToolbarLayout homePageCollapsingToolbarLayout,
      @NonNull CoordinatorLayout homePageCoordinatorLayout,
      @NonNull RecyclerView homePageRecyclerView,
      @NonNull SwipeRefreshLayout homePageSwipeRefreshLayout, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.fragmentHomeListProgressBar = fragmentHomeListProgressBar;
    this.homePageAppBarLayout = homePageAppBarLayout;
    this.homePageCollapsingToolbarLayout = homePageCollapsingToolbarLayout;
    this.homePageCoordinatorLayout = homePageCoordinatorLayout;
    this.homePageRecyclerView = homePageRecyclerView;
    this.homePageSwipeRefreshLayout = homePageSwipeRefreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root even when a parent is given; the
    // parent then only supplies layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_home_product_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break lands after this block with id set to the lookup that failed.
    missingId: {
      id = R.id.fragment_home_list_progress_bar;
      View fragmentHomeListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeListProgressBar == null) {
        break missingId;
      }
      // Only the wrapper is kept; the raw view found above is not stored in any field.
      ViewLoadingScreenBinding binding_fragmentHomeListProgressBar = ViewLoadingScreenBinding.bind(fragmentHomeListProgressBar);

      id = R.id.home_page_app_bar_layout;
      AppBarLayout homePageAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePageAppBarLayout == null) {
        break missingId;
      }

      id = R.id.home_page_collapsing_toolbar_layout;
      CollapsingToolbarLayout homePageCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePageCollapsingToolbarLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is taken as the coordinator. id still holds
      // the collapsing toolbar's id, which does no harm because id is reassigned before the next
      // possible break. A root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout homePageCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.home_page_recycler_view;
      RecyclerView homePageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homePageRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_page_swipe_refresh_layout;
      SwipeRefreshLayout homePageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePageSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The earlier coordinator cast has already checked the root's type, so this cast cannot
      // fail.
      return new FragmentHomeProductListBinding((CoordinatorLayout) rootView,
          binding_fragmentHomeListProgressBar, homePageAppBarLayout,
          homePageCollapsingToolbarLayout, homePageCoordinatorLayout, homePageRecyclerView,
          homePageSwipeRefreshLayout, searchView);
    }
    // Names the failing id; for example, a missing recycler view yields a message ending in
    // id/home_page_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
