/*
 * Binds a layout whose root is a ConstraintLayout with a back button, a card image, a scrolling
 * title and body text, and a continue button of the app's own button type. bind resolves the six
 * children by ID and exposes the root twice, as getRoot() and as alertRoot. A missing child ends
 * bind with a NullPointerException naming its ID, so a returned binding has no null field.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorButton;

public final class FragmentThreeDsalertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind sets both from the root; alertRoot gives that
   * view a public field of its own.
   */
  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final MelnolorButton continueButton;

  @NonNull
  public final ScrollView textScrollView;

  @NonNull
  public final TextView titleTv;

  private FragmentThreeDsalertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertRoot, @NonNull ImageButton backButton,
      @NonNull TextView bodyTv, @NonNull ImageView cardTypeImage,
      @NonNull MelnolorButton continueButton, @NonNull ScrollView textScrollView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alertRoot = alertRoot;
    this.backButton = backButton;
    this.bodyTv = bodyTv;
    this.cardTypeImage = cardTypeImage;
    this.continueButton = continueButton;
    this.textScrollView = textScrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeDsalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeDsalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off in the inflate call so it returns the layout root. The manual addView
    // below then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_three_dsalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeDsalertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, not found by a lookup, so it can never reach the missing-ID
      // path. If the root is not a ConstraintLayout it throws ClassCastException here, before any
      // child is searched.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.cardTypeImage;
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // Declared with the app's own button class, so a stock Button with this ID in the layout
      // would fail the cast at this assignment.
      MelnolorButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.textScrollView;
      ScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
        break missingId;
      }

      // Last lookup. If only titleTv is missing, all five earlier ones still run and the thrown
      // message names titleTv.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The second cast of the same root always succeeds once the first one at the top of the
      // block has.
      return new FragmentThreeDsalertBinding((ConstraintLayout) rootView, alertRoot, backButton,
          bodyTv, cardTypeImage, continueButton, textScrollView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
