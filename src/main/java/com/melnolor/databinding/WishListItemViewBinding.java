/*
 * Binds a wish-list item: a LinearLayout root with an add-to-cart button, a product image, a name
 * text view, two price text views and a remove button. inflate creates the tree, may attach it to
 * a parent, and hands its root to bind. bind fetches the six children in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class WishListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView productDownPriceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final ImageButton removeFromWishlistButton;

  private WishListItemViewBinding(@NonNull LinearLayout rootView, @NonNull Button addToCartButton,
      @NonNull TextView productDownPriceTextView, @NonNull ImageView productImageView,
      @NonNull TextView productNameTextView, @NonNull TextView productPriceTextView,
      @NonNull ImageButton removeFromWishlistButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.productDownPriceTextView = productDownPriceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.removeFromWishlistButton = removeFromWishlistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; attach false returns the
    // LinearLayout root, which bind requires.
    View root = inflater.inflate(R.layout.wish_list_item_view, parent, false);
    // addView runs only when asked and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves it pointing at the view not found; for
    // example, with the image and the remove button both absent, the image is checked third and is
    // the one reported.
    missingId: {
      id = R.id.addToCartButton;
      // Each variable's declared type fixes the generic result of findChildViewById, so a child
      // with the right ID but a different class throws ClassCastException at assignment.
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.productDownPriceTextView;
      TextView productDownPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDownPriceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.removeFromWishlistButton;
      ImageButton removeFromWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromWishlistButton == null) {
        break missingId;
      }

      return new WishListItemViewBinding((LinearLayout) rootView, addToCartButton,
          productDownPriceTextView, productImageView, productNameTextView, productPriceTextView,
          removeFromWishlistButton);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
