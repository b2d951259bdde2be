/*
 * Binds the auth_toolbar layout, whose root is itself a MelnolorAuthToolbar containing an
 * ImageView under R.id.toolbarLogoView. bind takes the toolbar from the root rather than looking
 * it up, so toolbar and getRoot() return the same object. Only the logo view can be reported
 * missing.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.auth.paypal.MelnolorAuthToolbar;

public final class AuthToolbarBinding implements ViewBinding {
  @NonNull
  private final MelnolorAuthToolbar rootView;

  /**
   * This is the same instance as rootView, and it is not found by id.
   */
  @NonNull
  public final MelnolorAuthToolbar toolbar;

  @NonNull
  public final ImageView toolbarLogoView;

  private AuthToolbarBinding(@NonNull MelnolorAuthToolbar rootView,
      @NonNull MelnolorAuthToolbar toolbar, @NonNull ImageView toolbarLogoView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLogoView = toolbarLogoView;
  }

  @Override
  @NonNull
  public MelnolorAuthToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent used only for layout params. Attaching to a null parent
    // would throw at addView.
    View root = inflater.inflate(R.layout.auth_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException rather than the missing-view error.
      MelnolorAuthToolbar toolbar = (MelnolorAuthToolbar) rootView;

      id = R.id.toolbarLogoView;
      ImageView toolbarLogoView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoView == null) {
        break missingId;
      }

      return new AuthToolbarBinding((MelnolorAuthToolbar) rootView, toolbar, toolbarLogoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
