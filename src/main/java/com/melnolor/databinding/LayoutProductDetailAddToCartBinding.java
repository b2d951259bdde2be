/*
 * Finds every named descendant of a FrameLayout-rooted layout once and keeps each in a final
 * field, so callers reach them without repeated searches. Both inflate overloads create the view
 * tree from the layout resource and pass its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind resolves the children in a fixed order and stops at the first id
 * it cannot find, throwing with that id's resource name. A binding therefore exists only when all
 * of its views are present.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melnolor.R;
import com.melnolor.views.MelnolorButton;

/**
 * The constructor is private, so instances come only from bind. The root FrameLayout is held
 * twice, as rootView and as containerAddToCart.
 */
public final class LayoutProductDetailAddToCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as containerAddToCart.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom button class even though the name ends in ImageView. bind's generic lookup
   * casts to this type, so a layout that declares another widget under this id fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MelnolorButton addToCartPriceImageView;

  @NonNull
  public final TextView beNotifiedTextView;

  @NonNull
  public final MelnolorButton btnNotifyMe;

  /**
   * This field and the ones down to buyWasPriceTextView form one group. It has two
   * ConstraintLayouts, two LinearLayouts with two TextViews named to match them, one button and
   * two more TextViews.
   */
  @NonNull
  public final ConstraintLayout buyButtonsLayout;

  @NonNull
  public final ConstraintLayout buyButtonsPriceLayout;

  @NonNull
  public final LinearLayout buyKfPriceLayout;

  @NonNull
  public final TextView buyKfPriceTextView;

  @NonNull
  public final LinearLayout buyNonkfPriceLayout;

  @NonNull
  public final TextView buyNonkfPriceTextView;

  @NonNull
  public final MelnolorButton buyNowImageView;

  @NonNull
  public final TextView buyStandardPriceTextView;

  @NonNull
  public final TextView buyWasPriceTextView;

  /**
   * Starts the checkout group, which matches the buy group above type for type and name for name
   * apart from the prefix.
   */
  @NonNull
  public final ConstraintLayout checkoutButtonLayout;

  @NonNull
  public final ConstraintLayout checkoutButtonPriceLayout;

  @NonNull
  public final LinearLayout checkoutKfPriceLayout;

  @NonNull
  public final TextView checkoutKfPriceTextView;

  @NonNull
  public final LinearLayout checkoutNonkfPriceLayout;

  @NonNull
  public final TextView checkoutNonkfPriceTextView;

  @NonNull
  public final MelnolorButton checkoutPriceButton;

  @NonNull
  public final TextView checkoutStandardPriceTextView;

  @NonNull
  public final TextView checkoutWasPriceTextView;

  /**
   * Not found by id: bind stores the root view itself here, because the descendant search never
   * matches the root.
   */
  @NonNull
  public final FrameLayout containerAddToCart;

  @NonNull
  public final ConstraintLayout fragmentProductDetailAddToCartSoldOutLayout;

  /**
   * Material circular progress indicator; bind requires it like every other child, so a layout
   * variant without it cannot be bound.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * The three subscribeSuccess views are resolved one after another in bind. If several are
   * absent, only subscribe_success_image is reported.
   */
  @NonNull
  public final ImageView subscribeSuccessImage;

  @NonNull
  public final ConstraintLayout subscribeSuccessLayout;

  @NonNull
  public final TextView subscribeSuccessTextView;

  /**
   * The last three buttons are also the last lookups in bind. Reaching the constructor therefore
   * means all 29 searched ids were found.
   */
  @NonNull
  public final MelnolorButton viewAddToCart;

  @NonNull
  public final MelnolorButton viewBuyNow;

  @NonNull
  public final MelnolorButton viewCheckout;

  /**
   * Only stores its arguments. The parameter order must match the order bind passes them, so
   * adding or removing a view means changing the field, this signature, the assignments and the
   * call in bind together.
   */
  private LayoutProductDetailAddToCartBinding(@NonNull FrameLayout rootView,
      @NonNull MelnolorButton addToCartPriceImageView, @NonNull TextView beNotifiedTextView,
      @NonNull MelnolorButton btnNotifyMe, @NonNull ConstraintLayout buyButtonsLayout,
      @NonNull ConstraintLayout buyButtonsPriceLayout, @NonNull LinearLayout buyKfPriceLayout,
      @NonNull TextView buyKfPriceTextView, @NonNull LinearLayout buyNonkfPriceLayout,
      @NonNull TextView buyNonkfPriceTextView, @NonNull MelnolorButton buyNowImageView,
      @NonNull TextView buyStandardPriceTextView, @NonNull TextView buyWasPriceTextView,
      @NonNull ConstraintLayout checkoutButtonLayout,
      @NonNull ConstraintLayout checkoutButtonPriceLayout,
      @NonNull LinearLayout checkoutKfPriceLayout, @NonNull TextView checkoutKfPriceTextView,
      @NonNull LinearLayout checkoutNonkfPriceLayout, @NonNull TextView checkoutNonkfPriceTextView,
      @NonNull MelnolorButton checkoutPriceButton, @NonNull TextView checkoutStandardPriceTextView,
      @NonNull TextView checkoutWasPriceTextView, @NonNull FrameLayout containerAddToCart,
      @NonNull ConstraintLayout fragmentProductDetailAddToCartSoldOutLayout,
      @NonNull CircularProgressIndicator progressBar, @NonNull ImageView subscribeSuccessImage,
      @NonNull ConstraintLayout subscribeSuccessLayout,
      @NonNull TextView subscribeSuccessTextView, @NonNull MelnolorButton viewAddToCart,
      @NonNull MelnolorButton viewBuyNow, @NonNull MelnolorButton viewCheckout) {
    this.rootView = rootView;
    this.addToCartPriceImageView = addToCartPriceImageView;
    this.beNotifiedTextView = beNotifiedTextView;
    this.btnNotifyMe = btnNotifyMe;
    this.buyButtonsLayout = buyButtonsLayout;
    this.buyButtonsPriceLayout = buyButtonsPriceLayout;
    this.buyKfPriceLayout = buyKfPriceLayout;
    this.buyKfPriceTextView = buyKfPriceTextView;
    this.buyNonkfPriceLayout = buyNonkfPriceLayout;
    this.buyNonkfPriceTextView = buyNonkfPriceTextView;
    this.buyNowImageView = buyNowImageView;
    this.buyStandardPriceTextView = buyStandardPriceTextView;
    this.buyWasPriceTextView = buyWasPriceTextView;
    this.checkoutButtonLayout = checkoutButtonLayout;
    this.checkoutButtonPriceLayout = checkoutButtonPriceLayout;
    this.checkoutKfPriceLayout = checkoutKfPriceLayout;
    this.checkoutKfPriceTextView = checkoutKfPriceTextView;
    this.checkoutNonkfPriceLayout = checkoutNonkfPriceLayout;
    this.checkoutNonkfPriceTextView = checkoutNonkfPriceTextView;
    this.checkoutPriceButton = checkoutPriceButton;
    this.checkoutStandardPriceTextView = checkoutStandardPriceTextView;
    this.checkoutWasPriceTextView = checkoutWasPriceTextView;
    this.containerAddToCart = containerAddToCart;
    this.fragmentProductDetailAddToCartSoldOutLayout = fragmentProductDetailAddToCartSoldOutLayout;
    this.progressBar = progressBar;
    this.subscribeSuccessImage = subscribeSuccessImage;
    this.subscribeSuccessLayout = subscribeSuccessLayout;
    this.subscribeSuccessTextView = subscribeSuccessTextView;
    this.viewAddToCart = viewAddToCart;
    this.viewBuyNow = viewBuyNow;
    this.viewCheckout = viewCheckout;
  }

  /**
   * Returns the same FrameLayout that containerAddToCart holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent's type while leaving attachment to the explicit addView. parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_detail_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailAddToCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block. Labels have their own namespace, so
    // it does not clash with the String of the same name declared after the block.
    missingId: {
      id = R.id.add_to_cart_price_image_view;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The result is cast to the declared type at this assignment.
      MelnolorButton addToCartPriceImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartPriceImageView == null) {
        break missingId;
      }

      // id is reassigned before each search. If this view is absent, the break carries
      // be_notified_text_view to the error message, not the previous id that was found.
      id = R.id.be_notified_text_view;
      TextView beNotifiedTextView = ViewBindings.findChildViewById(rootView, id);
      if (beNotifiedTextView == null) {
        break missingId;
      }

      id = R.id.btn_notify_me;
      MelnolorButton btnNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMe == null) {
        break missingId;
      }

      id = R.id.buy_buttons_layout;
      ConstraintLayout buyButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonsLayout == null) {
        break missingId;
      }

      id = R.id.buy_buttons_price_layout;
      ConstraintLayout buyButtonsPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonsPriceLayout == null) {
        break missingId;
      }

      id = R.id.buy_kf_price_layout;
      LinearLayout buyKfPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyKfPriceLayout == null) {
        break missingId;
      }

      id = R.id.buy_kf_price_text_view;
      TextView buyKfPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyKfPriceTextView == null) {
        break missingId;
      }

      id = R.id.buy_nonkf_price_layout;
      LinearLayout buyNonkfPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyNonkfPriceLayout == null) {
        break missingId;
      }

      id = R.id.buy_nonkf_price_text_view;
      TextView buyNonkfPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyNonkfPriceTextView == null) {
        break missingId;
      }

      id = R.id.buy_now_image_view;
      MelnolorButton buyNowImageView = ViewBindings.findChildViewById(rootView, id);
      if (buyNowImageView == null) {
        break missingId;
      }

      id = R.id.buy_standard_price_text_view;
      TextView buyStandardPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyStandardPriceTextView == null) {
        break missingId;
      }

      id = R.id.buy_was_price_text_view;
      TextView buyWasPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyWasPriceTextView == null) {
        break missingId;
      }

      id = R.id.checkout_button_layout;
      ConstraintLayout checkoutButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.checkout_button_price_layout;
      ConstraintLayout checkoutButtonPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonPriceLayout == null) {
        break missingId;
      }

      id = R.id.checkout_kf_price_layout;
      LinearLayout checkoutKfPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutKfPriceLayout == null) {
        break missingId;
      }

      id = R.id.checkout_kf_price_text_view;
      TextView checkoutKfPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutKfPriceTextView == null) {
        break missingId;
      }

      id = R.id.checkout_nonkf_price_layout;
      LinearLayout checkoutNonkfPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNonkfPriceLayout == null) {
        break missingId;
      }

      id = R.id.checkout_nonkf_price_text_view;
      TextView checkoutNonkfPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNonkfPriceTextView == null) {
        break missingId;
      }

      id = R.id.checkout_price_button;
      MelnolorButton checkoutPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPriceButton == null) {
        break missingId;
      }

      id = R.id.checkout_standard_price_text_view;
      TextView checkoutStandardPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStandardPriceTextView == null) {
        break missingId;
      }

      id = R.id.checkout_was_price_text_view;
      TextView checkoutWasPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWasPriceTextView == null) {
        break missingId;
      }

      // The root is used directly here. This cast succeeds or fails on the same condition as the
      // FrameLayout cast in the constructor call.
      FrameLayout containerAddToCart = (FrameLayout) rootView;

      // The lines above leave id unchanged. It still names checkout_was_price_text_view until this
      // assignment.
      id = R.id.fragment_product_detail_add_to_cart_sold_out_layout;
      ConstraintLayout fragmentProductDetailAddToCartSoldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailAddToCartSoldOutLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscribe_success_image;
      ImageView subscribeSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSuccessImage == null) {
        break missingId;
      }

      id = R.id.subscribe_success_layout;
      ConstraintLayout subscribeSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSuccessLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_success_text_view;
      TextView subscribeSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSuccessTextView == null) {
        break missingId;
      }

      id = R.id.view_add_to_cart;
      MelnolorButton viewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewAddToCart == null) {
        break missingId;
      }

      id = R.id.view_buy_now;
      MelnolorButton viewBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyNow == null) {
        break missingId;
      }

      id = R.id.view_checkout;
      MelnolorButton viewCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckout == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null.
      return new LayoutProductDetailAddToCartBinding((FrameLayout) rootView, addToCartPriceImageView,
          beNotifiedTextView, btnNotifyMe, buyButtonsLayout, buyButtonsPriceLayout,
          buyKfPriceLayout, buyKfPriceTextView, buyNonkfPriceLayout, buyNonkfPriceTextView,
          buyNowImageView, buyStandardPriceTextView, buyWasPriceTextView, checkoutButtonLayout,
          checkoutButtonPriceLayout, checkoutKfPriceLayout, checkoutKfPriceTextView,
          checkoutNonkfPriceLayout, checkoutNonkfPriceTextView, checkoutPriceButton,
          checkoutStandardPriceTextView, checkoutWasPriceTextView, containerAddToCart,
          fragmentProductDetailAddToCartSoldOutLayout, progressBar, subscribeSuccessImage,
          subscribeSuccessLayout, subscribeSuccessTextView, viewAddToCart, viewBuyNow,
          viewCheckout);
    }
    // Reached only through a break. getResourceName turns the last attempted id into its full
    // package:type/entry name, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
