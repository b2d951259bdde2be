/*
 * Binds the dialog_enter_postcode layout, whose root is a ScrollView, to typed fields for its four
 * required children. inflate produces the tree and delegates to bind, which resolves the children
 * in a fixed order and throws on the first absent one. As a result, any instance that gets
 * constructed has every field set.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melnolor.R;

public final class DialogEnterPostcodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout locationBtn;

  @NonNull
  public final TextView permissionDeniedText;

  @NonNull
  public final TextInputEditText postcodeEt;

  private DialogEnterPostcodeBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar loadingView, @NonNull LinearLayout locationBtn,
      @NonNull TextView permissionDeniedText, @NonNull TextInputEditText postcodeEt) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.locationBtn = locationBtn;
    this.permissionDeniedText = permissionDeniedText;
    this.postcodeEt = postcodeEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPostcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPostcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterwards lets bind run on the inflated
    // root itself; had the inflater attached, it would have returned the parent instead of the
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_enter_postcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPostcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: with both loadingView
      // and postcodeEt absent, the break happens at loadingView and postcodeEt is never searched.
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      LinearLayout locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.permissionDeniedText;
      TextView permissionDeniedText = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedText == null) {
        break missingId;
      }

      id = R.id.postcodeEt;
      // TextInputEditText is a Material Components class; if the view under this ID is of another
      // type, the typed assignment throws ClassCastException instead of taking the missing-ID
      // path.
      TextInputEditText postcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new DialogEnterPostcodeBinding((ScrollView) rootView, loadingView, locationBtn,
          permissionDeniedText, postcodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
