/*
 * Binds a LinearLayout-rooted layout to one TextView and seven ImageViews found by id beneath the
 * root. The inflate overloads create the tree and pass its root to bind. bind searches for each
 * child in declaration order and either builds the binding with all eight or throws, naming the
 * first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

/**
 * The constructor is private, so bind is the only way to get an instance and no field is ever
 * null.
 */
public final class LayoutProductDetailFinanceOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the eight child fields is matched to an id whose resource name is the field name
   * written in lower case with underscores.
   */
  @NonNull
  public final ImageView afterpayIv;

  @NonNull
  public final TextView financeAvailableTv;

  @NonNull
  public final ImageView klarnaIv;

  @NonNull
  public final ImageView melnolorMoneyIv;

  @NonNull
  public final ImageView latitudepayIv;

  @NonNull
  public final ImageView openpayIv;

  @NonNull
  public final ImageView paypalIv;

  @NonNull
  public final ImageView zipIv;

  private LayoutProductDetailFinanceOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afterpayIv, @NonNull TextView financeAvailableTv,
      @NonNull ImageView klarnaIv, @NonNull ImageView melnolorMoneyIv,
      @NonNull ImageView latitudepayIv, @NonNull ImageView openpayIv, @NonNull ImageView paypalIv,
      @NonNull ImageView zipIv) {
    this.rootView = rootView;
    this.afterpayIv = afterpayIv;
    this.financeAvailableTv = financeAvailableTv;
    this.klarnaIv = klarnaIv;
    this.melnolorMoneyIv = melnolorMoneyIv;
    this.latitudepayIv = latitudepayIv;
    this.openpayIv = openpayIv;
    this.paypalIv = paypalIv;
    this.zipIv = zipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailFinanceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailFinanceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_product_detail_finance_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailFinanceOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.afterpay_iv;
      // If a view under this id is not an ImageView, this assignment throws ClassCastException
      // instead of the missing-view error.
      ImageView afterpayIv = ViewBindings.findChildViewById(rootView, id);
      if (afterpayIv == null) {
        break missingId;
      }

      id = R.id.finance_available_tv;
      TextView financeAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (financeAvailableTv == null) {
        break missingId;
      }

      id = R.id.klarna_iv;
      ImageView klarnaIv = ViewBindings.findChildViewById(rootView, id);
      if (klarnaIv == null) {
        break missingId;
      }

      id = R.id.melnolor_money_iv;
      ImageView melnolorMoneyIv = ViewBindings.findChildViewById(rootView, id);
      if (melnolorMoneyIv == null) {
        break missingId;
      }

      id = R.id.latitudepay_iv;
      ImageView latitudepayIv = ViewBindings.findChildViewById(rootView, id);
      if (latitudepayIv == null) {
        break missingId;
      }

      id = R.id.openpay_iv;
      ImageView openpayIv = ViewBindings.findChildViewById(rootView, id);
      if (openpayIv == null) {
        break missingId;
      }

      id = R.id.paypal_iv;
      ImageView paypalIv = ViewBindings.findChildViewById(rootView, id);
      if (paypalIv == null) {
        break missingId;
      }

      id = R.id.zip_iv;
      ImageView zipIv = ViewBindings.findChildViewById(rootView, id);
      if (zipIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout whose root has another type fails
      // after all the lookups have succeeded.
      return new LayoutProductDetailFinanceOptionsBinding((LinearLayout) rootView, afterpayIv,
          financeAvailableTv, klarnaIv, melnolorMoneyIv, latitudepayIv, openpayIv, paypalIv, zipIv);
    }
    // For example, if only zip_iv is missing, the seven earlier lookups pass and id ends as
    // zip_iv, so its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
