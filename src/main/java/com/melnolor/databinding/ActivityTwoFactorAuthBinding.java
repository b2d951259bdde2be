/*
 * Binds the activity_two_factor_auth layout: a LinearLayout root holding a back button, a resend
 * button, an EditText, four numbered TextViews, a description text and an error text. bind looks
 * up nine children by id in field order and throws a NullPointerException naming the first one
 * that is absent. llTwoFactorAuth is taken from the root itself rather than searched for.
 * Inflation through either inflate overload ends in bind, so every returned instance has all
 * eleven fields set.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ActivityTwoFactorAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addressBackButton;

  @NonNull
  public final Button btnSendAgain;

  /**
   * This is the same object as rootView and getRoot(), and it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llTwoFactorAuth;

  @NonNull
  public final EditText twoFactorAuthCodeEditText;

  /**
   * The four numbered TextViews below have separate fields and separate ids, and each must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextView twoFactorAuthCodeTextView1;

  @NonNull
  public final TextView twoFactorAuthCodeTextView2;

  @NonNull
  public final TextView twoFactorAuthCodeTextView3;

  @NonNull
  public final TextView twoFactorAuthCodeTextView4;

  @NonNull
  public final TextView twoFactorAuthDescTextView;

  @NonNull
  public final TextView twoFactorAuthErrorTextView;

  private ActivityTwoFactorAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addressBackButton, @NonNull Button btnSendAgain,
      @NonNull LinearLayout llTwoFactorAuth, @NonNull EditText twoFactorAuthCodeEditText,
      @NonNull TextView twoFactorAuthCodeTextView1, @NonNull TextView twoFactorAuthCodeTextView2,
      @NonNull TextView twoFactorAuthCodeTextView3, @NonNull TextView twoFactorAuthCodeTextView4,
      @NonNull TextView twoFactorAuthDescTextView, @NonNull TextView twoFactorAuthErrorTextView) {
    this.rootView = rootView;
    this.addressBackButton = addressBackButton;
    this.btnSendAgain = btnSendAgain;
    this.llTwoFactorAuth = llTwoFactorAuth;
    this.twoFactorAuthCodeEditText = twoFactorAuthCodeEditText;
    this.twoFactorAuthCodeTextView1 = twoFactorAuthCodeTextView1;
    this.twoFactorAuthCodeTextView2 = twoFactorAuthCodeTextView2;
    this.twoFactorAuthCodeTextView3 = twoFactorAuthCodeTextView3;
    this.twoFactorAuthCodeTextView4 = twoFactorAuthCodeTextView4;
    this.twoFactorAuthDescTextView = twoFactorAuthDescTextView;
    this.twoFactorAuthErrorTextView = twoFactorAuthErrorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and addView below does the attaching. That call
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.address_back_button;
      ImageButton addressBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addressBackButton == null) {
        break missingId;
      }

      id = R.id.btn_send_again;
      Button btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      // The root doubles as llTwoFactorAuth, so this view has no id lookup or missing-view check.
      // The cast throws a ClassCastException before the remaining lookups run if the root is not a
      // LinearLayout.
      LinearLayout llTwoFactorAuth = (LinearLayout) rootView;

      id = R.id.two_Factor_auth_code_edit_text;
      EditText twoFactorAuthCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthCodeEditText == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_code_text_view_1;
      TextView twoFactorAuthCodeTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthCodeTextView1 == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_code_text_view_2;
      TextView twoFactorAuthCodeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthCodeTextView2 == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_code_text_view_3;
      TextView twoFactorAuthCodeTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthCodeTextView3 == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_code_text_view_4;
      TextView twoFactorAuthCodeTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthCodeTextView4 == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_desc_text_view;
      TextView twoFactorAuthDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthDescTextView == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_error_text_view;
      TextView twoFactorAuthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthErrorTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. llTwoFactorAuth and the first argument
      // are the same view.
      return new ActivityTwoFactorAuthBinding((LinearLayout) rootView, addressBackButton,
          btnSendAgain, llTwoFactorAuth, twoFactorAuthCodeEditText, twoFactorAuthCodeTextView1,
          twoFactorAuthCodeTextView2, twoFactorAuthCodeTextView3, twoFactorAuthCodeTextView4,
          twoFactorAuthDescTextView, twoFactorAuthErrorTextView);
    }
    // For example, if the buttons and code field exist but two_factor_auth_code_text_view_3 does
    // not, id holds that value here and the message names it. The views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
