/*
 * Holds typed references to the views of the product detail price-and-shipping layout, so callers
 * can reach them without repeated id lookups. Callers get an instance only through inflate or
 * bind. inflate builds the tree from R.layout.layout_product_detail_price_shipping and hands its
 * root to bind, which looks up all twelve required views by id and passes them to the private
 * constructor. Any missing view makes bind throw, so a binding never holds a null field. The root
 * must be a LinearLayout, because bind casts it to that type.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.KeylineView;

public final class LayoutProductDetailPriceShippingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same view that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyBoxDetailsTextView;

  @NonNull
  public final KeylineView buyBoxKeyline;

  @NonNull
  public final ConstraintLayout buyBoxLayout;

  @NonNull
  public final TextView buyBoxOffersTextView;

  @NonNull
  public final LinearLayout buyBoxRow;

  @NonNull
  public final View k1BenefitsDivider;

  @NonNull
  public final ComposeView k1BenefitsView;

  @NonNull
  public final View priceDivider;

  /**
   * One of four ComposeView slots, with k1BenefitsView, promotionTimer and shippingView; this
   * class only finds them by id and sets no content on them.
   */
  @NonNull
  public final ComposeView priceView;

  @NonNull
  public final ComposeView promotionTimer;

  @NonNull
  public final ComposeView shippingView;

  @NonNull
  public final TextView stockLevelSoldoutTextview;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; it only stores
   * its arguments.
   */
  private LayoutProductDetailPriceShippingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyBoxDetailsTextView, @NonNull KeylineView buyBoxKeyline,
      @NonNull ConstraintLayout buyBoxLayout, @NonNull TextView buyBoxOffersTextView,
      @NonNull LinearLayout buyBoxRow, @NonNull View k1BenefitsDivider,
      @NonNull ComposeView k1BenefitsView, @NonNull View priceDivider,
      @NonNull ComposeView priceView, @NonNull ComposeView promotionTimer,
      @NonNull ComposeView shippingView, @NonNull TextView stockLevelSoldoutTextview) {
    this.rootView = rootView;
    this.buyBoxDetailsTextView = buyBoxDetailsTextView;
    this.buyBoxKeyline = buyBoxKeyline;
    this.buyBoxLayout = buyBoxLayout;
    this.buyBoxOffersTextView = buyBoxOffersTextView;
    this.buyBoxRow = buyBoxRow;
    this.k1BenefitsDivider = k1BenefitsDivider;
    this.k1BenefitsView = k1BenefitsView;
    this.priceDivider = priceDivider;
    this.priceView = priceView;
    this.promotionTimer = promotionTimer;
    this.shippingView = shippingView;
    this.stockLevelSoldoutTextview = stockLevelSoldoutTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailPriceShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailPriceShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params,
    // while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_product_detail_price_shipping, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailPriceShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below and skips the
    // return, while id still holds the resource id that failed. Lookups run in field order, so the
    // first missing view in that order is the one reported.
    missingId: {
      id = R.id.buy_box_details_text_view;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when no view has the id.
      TextView buyBoxDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxDetailsTextView == null) {
        break missingId;
      }

      id = R.id.buy_box_keyline;
      KeylineView buyBoxKeyline = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxKeyline == null) {
        break missingId;
      }

      id = R.id.buy_box_layout;
      ConstraintLayout buyBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxLayout == null) {
        break missingId;
      }

      id = R.id.buy_box_offers_text_view;
      TextView buyBoxOffersTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxOffersTextView == null) {
        break missingId;
      }

      id = R.id.buy_box_row;
      LinearLayout buyBoxRow = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxRow == null) {
        break missingId;
      }

      id = R.id.k1_benefits_divider;
      View k1BenefitsDivider = ViewBindings.findChildViewById(rootView, id);
      if (k1BenefitsDivider == null) {
        break missingId;
      }

      id = R.id.k1_benefits_view;
      ComposeView k1BenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (k1BenefitsView == null) {
        break missingId;
      }

      id = R.id.price_divider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.price_view;
      ComposeView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.promotion_timer;
      ComposeView promotionTimer = ViewBindings.findChildViewById(rootView, id);
      if (promotionTimer == null) {
        break missingId;
      }

      id = R.id.shipping_view;
      ComposeView shippingView = ViewBindings.findChildViewById(rootView, id);
      if (shippingView == null) {
        break missingId;
      }

      id = R.id.stock_level_soldout_textview;
      TextView stockLevelSoldoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (stockLevelSoldoutTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout, for
      // example a view from another layout.
      return new LayoutProductDetailPriceShippingBinding((LinearLayout) rootView,
          buyBoxDetailsTextView, buyBoxKeyline, buyBoxLayout, buyBoxOffersTextView, buyBoxRow,
          k1BenefitsDivider, k1BenefitsView, priceDivider, priceView, promotionTimer, shippingView,
          stockLevelSoldoutTextview);
    }
    // Turns the numeric id into its resource name for the message, e.g. "Missing required view
    // with ID: com.melnolor:id/price_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
