/*
 * Binds a layout whose root is a ConstraintLayout with a back button, a card image, a progress bar
 * and a WebView. inflate builds the view tree and hands it to bind. bind finds the four children
 * in order and throws with the first missing ID. The resulting object exposes the children as
 * final typed fields and the root through getRoot.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class FragmentThreeDswebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final WebView webView;

  private FragmentThreeDswebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView cardTypeImage,
      @NonNull ProgressBar loadingLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardTypeImage = cardTypeImage;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeDswebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeDswebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call yields the layout root; the parent, if any,
    // contributes only layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_three_dsweb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeDswebViewBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID that failed. If backButton exists but web_view does
    // not, id ends as R.id.web_view and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardTypeImage;
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      // The ID is loading_layout but the declared type is ProgressBar, so the layout needs a
      // ProgressBar or subclass there.
      id = R.id.loading_layout;
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four children are found. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentThreeDswebViewBinding((ConstraintLayout) rootView, backButton,
          cardTypeImage, loadingLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
