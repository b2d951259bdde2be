/*
 * Inflates or wraps view_melnolor_button and keeps each required child in a public final field, so
 * callers skip repeated lookups. inflate always routes through bind. bind searches the ids in
 * field order, action_button first and unbranded_button_text last, and throws a
 * NullPointerException carrying the resource name of the first id it fails to find. Each call to
 * bind builds a new instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

/**
 * Binding for view_melnolor_button. It holds three ImageViews, a FrameLayout and two TextViews under
 * a LinearLayout root, and all six children are required.
 */
public final class ViewMelnolorButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView actionButtonBg;

  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final TextView brandButtonText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView unbrandedButtonText;

  private ViewMelnolorButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull ImageView actionButtonBg, @NonNull FrameLayout actionButtonContainer,
      @NonNull TextView brandButtonText, @NonNull ImageView image,
      @NonNull TextView unbrandedButtonText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonBg = actionButtonBg;
    this.actionButtonContainer = actionButtonContainer;
    this.brandButtonText = brandButtonText;
    this.image = image;
    this.unbrandedButtonText = unbrandedButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMelnolorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMelnolorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_melnolor_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMelnolorButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: in a layout lacking both text views, the lookups for action_button,
    // action_button_bg and action_button_container succeed, then brand_button_text fails. The
    // message names brand_button_text, and image and unbranded_button_text are never checked.
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_bg;
      ImageView actionButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonBg == null) {
        break missingId;
      }

      id = R.id.action_button_container;
      // The id must resolve to a FrameLayout; another type at this id fails the typed assignment
      // with ClassCastException.
      FrameLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.brand_button_text;
      TextView brandButtonText = ViewBindings.findChildViewById(rootView, id);
      if (brandButtonText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.unbranded_button_text;
      TextView unbrandedButtonText = ViewBindings.findChildViewById(rootView, id);
      if (unbrandedButtonText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, or it throws ClassCastException.
      return new ViewMelnolorButtonBinding((LinearLayout) rootView, actionButton, actionButtonBg,
          actionButtonContainer, brandButtonText, image, unbrandedButtonText);
    }
    // The name comes from the resources of rootView's context and has the package:type/entry form
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
