/*
 * Binds a ConstraintLayout-rooted layout to five descendants: two floating action buttons, a
 * ViewPager, a TextView and a LinearLayout. inflate creates the tree from its layout resource and
 * passes the root to bind. bind checks each id in turn and builds the binding through the private
 * constructor only when all five are found; otherwise it throws, naming the first absent id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnolor.R;

/**
 * Every public field is final and non-null, so a holder can keep the binding for the life of the
 * view tree without checking again.
 */
public final class LayoutProductDetailImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both floating action buttons have the same type, so swapping their ids in the layout would not
   * be caught here. Only presence and type are checked.
   */
  @NonNull
  public final FloatingActionButton fragmentProductDetailAddToWishList;

  @NonNull
  public final ViewPager fragmentProductDetailImagePager;

  @NonNull
  public final TextView fragmentProductDetailImagePagingIndicatorTextview;

  /**
   * Its name matches the TextView above. bind looks up the TextView first, so if both are absent
   * the textview id is the one reported.
   */
  @NonNull
  public final LinearLayout fragmentProductDetailImagePagingIndicatorView;

  @NonNull
  public final FloatingActionButton fragmentProductDetailShare;

  private LayoutProductDetailImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fragmentProductDetailAddToWishList,
      @NonNull ViewPager fragmentProductDetailImagePager,
      @NonNull TextView fragmentProductDetailImagePagingIndicatorTextview,
      @NonNull LinearLayout fragmentProductDetailImagePagingIndicatorView,
      @NonNull FloatingActionButton fragmentProductDetailShare) {
    this.rootView = rootView;
    this.fragmentProductDetailAddToWishList = fragmentProductDetailAddToWishList;
    this.fragmentProductDetailImagePager = fragmentProductDetailImagePager;
    this.fragmentProductDetailImagePagingIndicatorTextview = fragmentProductDetailImagePagingIndicatorTextview;
    this.fragmentProductDetailImagePagingIndicatorView = fragmentProductDetailImagePagingIndicatorView;
    this.fragmentProductDetailShare = fragmentProductDetailShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // without adding it. Attachment is left to the branch below, which fails at addView if the
    // flag is true and parent is null.
    View root = inflater.inflate(R.layout.layout_product_detail_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailImagePagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_product_detail_add_to_wish_list;
      // The search covers the root's descendants only. A match of the wrong class throws
      // ClassCastException at this assignment.
      FloatingActionButton fragmentProductDetailAddToWishList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailAddToWishList == null) {
        break missingId;
      }

      id = R.id.fragment_product_detail_image_pager;
      ViewPager fragmentProductDetailImagePager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailImagePager == null) {
        break missingId;
      }

      id = R.id.fragment_product_detail_image_paging_indicator_textview;
      TextView fragmentProductDetailImagePagingIndicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailImagePagingIndicatorTextview == null) {
        break missingId;
      }

      id = R.id.fragment_product_detail_image_paging_indicator_view;
      LinearLayout fragmentProductDetailImagePagingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailImagePagingIndicatorView == null) {
        break missingId;
      }

      id = R.id.fragment_product_detail_share;
      FloatingActionButton fragmentProductDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailShare == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a root that is not a ConstraintLayout is
      // detected last.
      return new LayoutProductDetailImagePagerBinding((ConstraintLayout) rootView,
          fragmentProductDetailAddToWishList, fragmentProductDetailImagePager,
          fragmentProductDetailImagePagingIndicatorTextview,
          fragmentProductDetailImagePagingIndicatorView, fragmentProductDetailShare);
    }
    // The break leaves id at the failing lookup. For example, a missing
    // fragment_product_detail_share passes the four earlier checks and is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
