/*
 * Binds the payment-list layout, a LinearLayout root with one CreditCardPaymentView child exposed
 * as paymentDetails. Both inflate overloads funnel into bind, which finds that child by ID and
 * throws a NullPointerException naming the ID when it is absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.account.payment.CreditCardPaymentView;

public final class ViewPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CreditCardPaymentView paymentDetails;

  private ViewPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull CreditCardPaymentView paymentDetails) {
    this.rootView = rootView;
    this.paymentDetails = paymentDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than parent; attaching
    // happens below when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_details;
      // The result type is inferred from the declared variable, so a view with this ID but of
      // another class throws ClassCastException rather than returning null.
      CreditCardPaymentView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      return new ViewPaymentListBinding((LinearLayout) rootView, paymentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
