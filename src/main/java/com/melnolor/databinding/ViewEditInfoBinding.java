/*
 * Inflates or wraps view_edit_info and keeps typed references to its LinearLayout root and three
 * input pairs for email, name and phone. Each pair is a TextInputEditText with a matching
 * TextInputLayout. bind resolves the six ids in the order email, name, phone, checking each field
 * before its TextInputLayout. The first one missing stops the search and raises an exception
 * naming it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnolor.R;

public final class ViewEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailFieldTil;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameFieldTil;

  @NonNull
  public final TextInputEditText phoneField;

  @NonNull
  public final TextInputLayout phoneFieldTil;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every child argument.
   */
  private ViewEditInfoBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailFieldTil, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameFieldTil, @NonNull TextInputEditText phoneField,
      @NonNull TextInputLayout phoneFieldTil) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailFieldTil = emailFieldTil;
    this.nameField = nameField;
    this.nameFieldTil = nameFieldTil;
    this.phoneField = phoneField;
    this.phoneFieldTil = phoneFieldTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because id is reassigned before each lookup, a break leaves it at the failing id. If
    // phoneField and emailFieldTil are both missing, the message names emailFieldTil, which is
    // checked second.
    missingId: {
      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailFieldTil;
      TextInputLayout emailFieldTil = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldTil == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nameFieldTil;
      TextInputLayout nameFieldTil = ViewBindings.findChildViewById(rootView, id);
      if (nameFieldTil == null) {
        break missingId;
      }

      id = R.id.phoneField;
      TextInputEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneFieldTil;
      TextInputLayout phoneFieldTil = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldTil == null) {
        break missingId;
      }

      // All six children were found. The cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ViewEditInfoBinding((LinearLayout) rootView, emailField, emailFieldTil, nameField,
          nameFieldTil, phoneField, phoneFieldTil);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
