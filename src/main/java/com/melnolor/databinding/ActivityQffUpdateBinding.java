/*
 * Binds the activity_qff_update form layout: a LinearLayout root with a toolbar, a progress bar, a
 * save button, and two text fields. Each text field is paired with its TextInputLayout, and both
 * are held as separate fields. Inflation goes through the inflate overloads into bind, which
 * checks the seven children one after another. If any is absent, bind refuses to build the binding
 * and names that id in a NullPointerException.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class ActivityQffUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activityQffProgressBar;

  @NonNull
  public final MelnolorToolbar activityQffUpdateToolbar;

  /**
   * This edit text and the TextInputLayout below are looked up independently by their own ids, so
   * both ids must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText qffLastNameEditText;

  @NonNull
  public final TextInputLayout qffLastNameTil;

  @NonNull
  public final TextInputEditText qffNumberEditText;

  @NonNull
  public final TextInputLayout qffNumberTil;

  @NonNull
  public final Button saveQffButton;

  private ActivityQffUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activityQffProgressBar,
      @NonNull MelnolorToolbar activityQffUpdateToolbar,
      @NonNull TextInputEditText qffLastNameEditText, @NonNull TextInputLayout qffLastNameTil,
      @NonNull TextInputEditText qffNumberEditText, @NonNull TextInputLayout qffNumberTil,
      @NonNull Button saveQffButton) {
    this.rootView = rootView;
    this.activityQffProgressBar = activityQffProgressBar;
    this.activityQffUpdateToolbar = activityQffUpdateToolbar;
    this.qffLastNameEditText = qffLastNameEditText;
    this.qffLastNameTil = qffLastNameTil;
    this.qffNumberEditText = qffNumberEditText;
    this.qffNumberTil = qffNumberTil;
    this.saveQffButton = saveQffButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQffUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQffUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens by hand below. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_qff_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQffUpdateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // The lookup order decides which id is reported. For example, a layout lacking both
    // qff_number_til and save_qff_button fails at qff_number_til, because save_qff_button is never
    // reached.
    missingId: {
      id = R.id.activity_qff_progress_bar;
      ProgressBar activityQffProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityQffProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_qff_update_toolbar;
      MelnolorToolbar activityQffUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityQffUpdateToolbar == null) {
        break missingId;
      }

      id = R.id.qff_last_name_edit_text;
      TextInputEditText qffLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (qffLastNameEditText == null) {
        break missingId;
      }

      id = R.id.qff_last_name_til;
      TextInputLayout qffLastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (qffLastNameTil == null) {
        break missingId;
      }

      id = R.id.qff_number_edit_text;
      TextInputEditText qffNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (qffNumberEditText == null) {
        break missingId;
      }

      id = R.id.qff_number_til;
      TextInputLayout qffNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (qffNumberTil == null) {
        break missingId;
      }

      id = R.id.save_qff_button;
      Button saveQffButton = ViewBindings.findChildViewById(rootView, id);
      if (saveQffButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityQffUpdateBinding((LinearLayout) rootView, activityQffProgressBar,
          activityQffUpdateToolbar, qffLastNameEditText, qffLastNameTil, qffNumberEditText,
          qffNumberTil, saveQffButton);
    }
    // Converts the last id tried into its resource name so the message shows a readable identifier
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
