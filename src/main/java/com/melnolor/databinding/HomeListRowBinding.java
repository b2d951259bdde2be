/*
 * Binds the row layout whose root is a LinearLayout holding a title text, a RecyclerView, a
 * ScrollingPagerIndicator and a bottom Space. inflate delegates to bind, which finds the four
 * children by id in a fixed order and builds the binding only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class HomeListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space homeListRowBottomSpace;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rowTitleView;

  private HomeListRowBinding(@NonNull LinearLayout rootView, @NonNull Space homeListRowBottomSpace,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView rowTitleView) {
    this.rootView = rootView;
    this.homeListRowBottomSpace = homeListRowBottomSpace;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.rowTitleView = rowTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, only if asked, added with addView below, so it joins
    // the parent once; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.home_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListRowBinding bind(@NonNull View rootView) {
    // Keeps its last value after a break: if recyclerView is absent, the bottom space and page
    // indicator were already found, and id ends as R.id.recyclerView, which the message then
    // reports.
    int id;
    missingId: {
      id = R.id.home_list_row_bottom_space;
      Space homeListRowBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeListRowBottomSpace == null) {
        break missingId;
      }
      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rowTitleView;
      TextView rowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, the type getRoot returns; another root
      // type throws ClassCastException.
      return new HomeListRowBinding((LinearLayout) rootView, homeListRowBottomSpace, pageIndicator,
          recyclerView, rowTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
