/*
 * Binds the fragment_express_checkout_klarna_payment layout, which holds six required children
 * including a KlarnaPaymentView from the Klarna mobile SDK, to an immutable instance rooted at a
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind resolves the children in a
 * fixed order and throws with the first absent ID's name, so only a complete set reaches the
 * constructor.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView;
import com.melnolor.R;

public final class FragmentExpressCheckoutKlarnaPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final KlarnaPaymentView paymentView;

  @NonNull
  public final TextView titleTextView;

  private FragmentExpressCheckoutKlarnaPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button continueButton,
      @NonNull TextView disclaimerText, @NonNull LinearLayout loadingView,
      @NonNull KlarnaPaymentView paymentView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.disclaimerText = disclaimerText;
    this.loadingView = loadingView;
    this.paymentView = paymentView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressCheckoutKlarnaPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressCheckoutKlarnaPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind receives the layout's root rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_express_checkout_klarna_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressCheckoutKlarnaPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups start with backButton; if several views are missing, only the first in this order
      // is named.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // The same loadingView ID is bound as a ProgressBar in DialogEnterPostcodeBinding; here the
      // assignment requires a LinearLayout, so each layout's own view type is what is checked.
      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.paymentView;
      // A view under this ID that is not a KlarnaPaymentView throws ClassCastException on
      // assignment rather than breaking to the missing-ID path.
      KlarnaPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; arguments follow the
      // constructor's parameter order.
      return new FragmentExpressCheckoutKlarnaPaymentBinding((ConstraintLayout) rootView, backButton,
          continueButton, disclaimerText, loadingView, paymentView, titleTextView);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
