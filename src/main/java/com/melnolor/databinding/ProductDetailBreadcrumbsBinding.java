/*
 * Wraps the breadcrumbs layout, whose root LinearLayout holds one required RecyclerView. inflate
 * builds R.layout.product_detail_breadcrumbs and calls bind. bind finds the RecyclerView by id, or
 * throws NullPointerException naming breadcrumb_recycler_view when it is absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ProductDetailBreadcrumbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView breadcrumbRecyclerView;

  private ProductDetailBreadcrumbsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView breadcrumbRecyclerView) {
    this.rootView = rootView;
    this.breadcrumbRecyclerView = breadcrumbRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_breadcrumbs, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBreadcrumbsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.breadcrumb_recycler_view;
      RecyclerView breadcrumbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ProductDetailBreadcrumbsBinding((LinearLayout) rootView, breadcrumbRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
