/*
 * Wraps the product specifications layout, whose root element is itself the list container, so the
 * public field and getRoot return the same LinearLayout. Both inflate overloads end in bind, which
 * only checks for null and casts the root, with no id lookups.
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

public final class FragmentProductSpecificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout fragmentProductSpecificationsListView;

  private FragmentProductSpecificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentProductSpecificationsListView) {
    this.rootView = rootView;
    this.fragmentProductSpecificationsListView = fragmentProductSpecificationsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters; the root is
    // added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSpecificationsBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check makes a null argument fail with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast, before any binding
    // is created.
    LinearLayout fragmentProductSpecificationsListView = (LinearLayout) rootView;

    return new FragmentProductSpecificationsBinding((LinearLayout) rootView,
        fragmentProductSpecificationsListView);
  }
}
