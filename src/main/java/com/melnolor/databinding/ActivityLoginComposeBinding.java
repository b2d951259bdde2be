/*
 * Binds activity_login_compose, a FrameLayout holding a fragment container and a ComposeView
 * stored as overlayLoader. inflate creates the tree and passes it to bind, which requires both
 * children and reports the first missing one by resource name.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ActivityLoginComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ComposeView overlayLoader;

  private ActivityLoginComposeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ComposeView overlayLoader) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.overlayLoader = overlayLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the FrameLayout root rather than the parent; attaching, if
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginComposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order matters only for the error: if both children are absent, fragmentContainerView is the
    // one named, since the search stops there.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.overlay_loader;
      // The lookup casts to ComposeView, so another view class under this id throws
      // ClassCastException instead of taking the missing-view path.
      ComposeView overlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      // Both children are known present here; the root is cast to FrameLayout only at this point.
      return new ActivityLoginComposeBinding((FrameLayout) rootView, fragmentContainerView,
          overlayLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
