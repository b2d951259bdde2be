/*
 * Binds the fragment_checkout layout, a FrameLayout root holding a ComposeView and a nested
 * FrameLayout container, to typed fields. inflate builds the tree and attaches it if asked. bind
 * then resolves both children in order and throws, naming the first one that is not found.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView checkoutCompose;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView checkoutCompose, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.checkoutCompose = checkoutCompose;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the layout's own FrameLayout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The ComposeView is found and typed like any other view; if the view under this ID is not a
      // ComposeView, the assignment throws ClassCastException rather than breaking out.
      id = R.id.checkout_compose;
      ComposeView checkoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCompose == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both root and container are FrameLayouts; the cast applies only to the root passed in.
      return new FragmentCheckoutBinding((FrameLayout) rootView, checkoutCompose, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
