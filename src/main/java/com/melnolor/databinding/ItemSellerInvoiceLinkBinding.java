/*
 * Binds item_seller_invoice_link: a ConstraintLayout root with two ImageViews and two TextViews,
 * all required. inflate produces the root, and bind resolves each child by id in a fixed order. It
 * returns a binding holding all four views, or throws for the first one that is absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ItemSellerInvoiceLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView sellerNameTv;

  private ItemSellerInvoiceLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull ImageView ivItemImage, @NonNull TextView productNameTv,
      @NonNull TextView sellerNameTv) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.ivItemImage = ivItemImage;
    this.productNameTv = productNameTv;
    this.sellerNameTv = sellerNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerInvoiceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerInvoiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // and leaves the add to the explicit addView below.
    View root = inflater.inflate(R.layout.item_seller_invoice_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerInvoiceLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run chevron, iv_item_image, product_name_tv, then seller_name_tv. If both
    // iv_item_image and seller_name_tv are missing, the error names iv_item_image, because the
    // block exits at the first null.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.seller_name_tv;
      TextView sellerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameTv == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the view passed to
      // bind is not a ConstraintLayout.
      return new ItemSellerInvoiceLinkBinding((ConstraintLayout) rootView, chevron, ivItemImage,
          productNameTv, sellerNameTv);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
