/*
 * Binds the credit_card_selected_view layout to typed references: inflate creates the view tree
 * and hands it to bind, which looks up four child views by ID. Only when all four are found does
 * bind build an instance holding them together with the LinearLayout root. The instance is
 * immutable once made, so callers read the public fields directly. A missing child, or a root of
 * another type, fails inside bind rather than on later use.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class CreditCardSelectedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditCardExpiryTextView;

  @NonNull
  public final TextView creditCardNumberTextView;

  @NonNull
  public final ImageView creditCardTypeImageView;

  @NonNull
  public final EditText paymentMethodCardCvn;

  private CreditCardSelectedViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditCardExpiryTextView, @NonNull TextView creditCardNumberTextView,
      @NonNull ImageView creditCardTypeImageView, @NonNull EditText paymentMethodCardCvn) {
    this.rootView = rootView;
    this.creditCardExpiryTextView = creditCardExpiryTextView;
    this.creditCardNumberTextView = creditCardNumberTextView;
    this.creditCardTypeImageView = creditCardTypeImageView;
    this.paymentMethodCardCvn = paymentMethodCardCvn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // attaching happens in the addView below, which dereferences parent and so needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.credit_card_selected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardSelectedViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that
      // failed; for example, if only the CVN field is missing, the first three lookups pass and
      // the message names payment_method_card_cvn.
      id = R.id.credit_card_expiry_text_view;
      TextView creditCardExpiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryTextView == null) {
        break missingId;
      }

      id = R.id.credit_card_number_text_view;
      TextView creditCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.credit_card_type_image_view;
      ImageView creditCardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTypeImageView == null) {
        break missingId;
      }

      id = R.id.payment_method_card_cvn;
      EditText paymentMethodCardCvn = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardCvn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CreditCardSelectedViewBinding((LinearLayout) rootView, creditCardExpiryTextView,
          creditCardNumberTextView, creditCardTypeImageView, paymentMethodCardCvn);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
