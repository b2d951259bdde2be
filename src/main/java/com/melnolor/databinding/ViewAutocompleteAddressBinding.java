package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnolor.R;

public final class ViewAutocompleteAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBusinessAddress;

  @NonNull
  public final LinearLayout manualDeliveryView;

  /**
   * This is an AutoCompleteTextView, not a TextInputEditText like tvAddressLine2, so the layout
   * must declare this id on an AutoCompleteTextView; otherwise the typed assignment in bind fails
   * with ClassCastException. The same holds for tvSuburbPostcode.
   */
  @NonNull
  public final AutoCompleteTextView tvAddressLine1;

  @NonNull
  public final TextInputLayout tvAddressLine1Til;

  @NonNull
  public final TextInputEditText tvAddressLine2;

  @NonNull
  public final TextInputLayout tvAddressLine2Til;

  @NonNull
  public final TextInputEditText tvBusinessName;

  @NonNull
  public final TextInputLayout tvBusinessNameTil;

  @NonNull
  public final AutoCompleteTextView tvSuburbPostcode;

  @NonNull
  public final TextInputLayout tvSuburbPostcodeTil;

  private ViewAutocompleteAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBusinessAddress, @NonNull LinearLayout manualDeliveryView,
      @NonNull AutoCompleteTextView tvAddressLine1, @NonNull TextInputLayout tvAddressLine1Til,
      @NonNull TextInputEditText tvAddressLine2, @NonNull TextInputLayout tvAddressLine2Til,
      @NonNull TextInputEditText tvBusinessName, @NonNull TextInputLayout tvBusinessNameTil,
      @NonNull AutoCompleteTextView tvSuburbPostcode, @NonNull TextInputLayout tvSuburbPostcodeTil) {
    this.rootView = rootView;
    this.checkBusinessAddress = checkBusinessAddress;
    this.manualDeliveryView = manualDeliveryView;
    this.tvAddressLine1 = tvAddressLine1;
    this.tvAddressLine1Til = tvAddressLine1Til;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvAddressLine2Til = tvAddressLine2Til;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessNameTil = tvBusinessNameTil;
    this.tvSuburbPostcode = tvSuburbPostcode;
    this.tvSuburbPostcodeTil = tvSuburbPostcodeTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_autocomplete_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before the lookup, so after a break, id still holds the child that
    // was not found. For example, if only tvBusinessName is absent, the first six lookups succeed
    // and the message names tvBusinessName's id.
    missingId: {
      id = R.id.checkBusinessAddress;
      MaterialCheckBox checkBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkBusinessAddress == null) {
        break missingId;
      }

      id = R.id.manualDeliveryView;
      LinearLayout manualDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (manualDeliveryView == null) {
        break missingId;
      }

      id = R.id.tvAddressLine1;
      AutoCompleteTextView tvAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tvAddressLine1Til;
      TextInputLayout tvAddressLine1Til = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine1Til == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2;
      TextInputEditText tvAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2Til;
      TextInputLayout tvAddressLine2Til = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine2Til == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextInputEditText tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvBusinessNameTil;
      TextInputLayout tvBusinessNameTil = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessNameTil == null) {
        break missingId;
      }

      id = R.id.tvSuburbPostcode;
      AutoCompleteTextView tvSuburbPostcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSuburbPostcode == null) {
        break missingId;
      }

      id = R.id.tvSuburbPostcodeTil;
      TextInputLayout tvSuburbPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (tvSuburbPostcodeTil == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ViewAutocompleteAddressBinding((LinearLayout) rootView, checkBusinessAddress,
          manualDeliveryView, tvAddressLine1, tvAddressLine1Til, tvAddressLine2, tvAddressLine2Til,
          tvBusinessName, tvBusinessNameTil, tvSuburbPostcode, tvSuburbPostcodeTil);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
