/*
 * Inflates or wraps the toolbar layout, whose root view is itself a LegacyToolbar. The binding
 * exposes that view both through getRoot and through the toolbar field, which always hold the same
 * object.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnolor.LegacyToolbar;
import com.melnolor.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LegacyToolbar rootView;

  @NonNull
  public final LegacyToolbar toolbar;

  private ToolbarBinding(@NonNull LegacyToolbar rootView, @NonNull LegacyToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LegacyToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no children are searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the toolbar; a root of any other type throws
    // ClassCastException.
    LegacyToolbar toolbar = (LegacyToolbar) rootView;

    return new ToolbarBinding((LegacyToolbar) rootView, toolbar);
  }
}
