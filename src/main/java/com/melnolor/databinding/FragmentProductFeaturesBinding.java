/*
 * Wraps the product features layout, whose root element is itself the list container, so the
 * public field and getRoot return the same LinearLayout. Both inflate overloads end in bind, which
 * performs no id lookups and so cannot report a missing view.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnolor.R;

public final class FragmentProductFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout fragmentProductFeaturesListView;

  private FragmentProductFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentProductFeaturesListView) {
    this.rootView = rootView;
    this.fragmentProductFeaturesListView = fragmentProductFeaturesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFeaturesBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null argument fail
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list view is the root itself, not a child; a root that is not a LinearLayout throws
    // ClassCastException at this cast.
    LinearLayout fragmentProductFeaturesListView = (LinearLayout) rootView;

    return new FragmentProductFeaturesBinding((LinearLayout) rootView,
        fragmentProductFeaturesListView);
  }
}
