/*
 * Wraps the product card layout, whose root is a CardView, and keeps direct references to its
 * child views as final fields. Both inflate overloads end in bind, which resolves every child id
 * before the private constructor runs, so a binding object is only created once all of its views
 * were found. A layout that lacks any of these ids fails at bind time with the missing resource
 * name, rather than later when one of the fields is used.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.products.MelnolorFirstBannerView;
import com.melnolor.products.ProductRatingBar;
import com.melnolor.views.ProgressImageView;

public final class HomeListItemLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the card without a cast; bind casts the supplied root
   * to CardView, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout homeListItemPriceContainer;

  @NonNull
  public final ProgressImageView homeListItemProductImage;

  @NonNull
  public final ComposeView homeListItemProductPrice;

  @NonNull
  public final TextView homeListItemProductTitle;

  @NonNull
  public final TextView homeListItemProductWasTextView;

  @NonNull
  public final TextView homeListItemSoldoutTextView;

  @NonNull
  public final ImageView k1Logo;

  @NonNull
  public final MelnolorFirstBannerView kfView;

  @NonNull
  public final ComposeView promoPill;

  @NonNull
  public final ProductRatingBar ratings;

  private HomeListItemLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout homeListItemPriceContainer,
      @NonNull ProgressImageView homeListItemProductImage,
      @NonNull ComposeView homeListItemProductPrice, @NonNull TextView homeListItemProductTitle,
      @NonNull TextView homeListItemProductWasTextView,
      @NonNull TextView homeListItemSoldoutTextView, @NonNull ImageView k1Logo,
      @NonNull MelnolorFirstBannerView kfView, @NonNull ComposeView promoPill,
      @NonNull ProductRatingBar ratings) {
    this.rootView = rootView;
    this.homeListItemPriceContainer = homeListItemPriceContainer;
    this.homeListItemProductImage = homeListItemProductImage;
    this.homeListItemProductPrice = homeListItemProductPrice;
    this.homeListItemProductTitle = homeListItemProductTitle;
    this.homeListItemProductWasTextView = homeListItemProductWasTextView;
    this.homeListItemSoldoutTextView = homeListItemSoldoutTextView;
    this.k1Logo = k1Logo;
    this.kfView = kfView;
    this.promoPill = promoPill;
    this.ratings = ratings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static HomeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false even when attaching means parent only supplies layout
    // params here; the root is added once, by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the latest lookup survives the break.
    // Example: if k1_logo is absent, the first six lookups succeed, id is left as R.id.k1_logo,
    // and the exception names that resource, not a later one.
    int id;
    missingId: {
      id = R.id.home_list_item_price_container;
      LinearLayout homeListItemPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeListItemPriceContainer == null) {
        break missingId;
      }
      id = R.id.home_list_item_product_image;
      ProgressImageView homeListItemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (homeListItemProductImage == null) {
        break missingId;
      }
      id = R.id.home_list_item_product_price;
      ComposeView homeListItemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (homeListItemProductPrice == null) {
        break missingId;
      }
      id = R.id.home_list_item_product_title;
      TextView homeListItemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeListItemProductTitle == null) {
        break missingId;
      }
      id = R.id.home_list_item_product_was_text_view;
      TextView homeListItemProductWasTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeListItemProductWasTextView == null) {
        break missingId;
      }
      id = R.id.home_list_item_soldout_text_view;
      TextView homeListItemSoldoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeListItemSoldoutTextView == null) {
        break missingId;
      }
      id = R.id.k1_logo;
      ImageView k1Logo = ViewBindings.findChildViewById(rootView, id);
      if (k1Logo == null) {
        break missingId;
      }
      id = R.id.kf_view;
      MelnolorFirstBannerView kfView = ViewBindings.findChildViewById(rootView, id);
      if (kfView == null) {
        break missingId;
      }
      id = R.id.promo_pill;
      ComposeView promoPill = ViewBindings.findChildViewById(rootView, id);
      if (promoPill == null) {
        break missingId;
      }
      id = R.id.ratings;
      ProductRatingBar ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, so every field passed to the
      // constructor is a real view.
      return new HomeListItemLayoutBinding((CardView) rootView, homeListItemPriceContainer,
          homeListItemProductImage, homeListItemProductPrice, homeListItemProductTitle,
          homeListItemProductWasTextView, homeListItemSoldoutTextView, k1Logo, kfView, promoPill,
          ratings);
    }
    // getResourceName turns the numeric id back into its resource name for the message, which
    // therefore names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
