/*
 * Binds the activity_test_fragment layout, whose RelativeLayout root must contain a LinearLayout
 * under activity_test_fragment_linearlayout. Both inflate overloads reduce to bind, which returns
 * the binding when that child exists and otherwise throws a NullPointerException naming its id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ActivityTestFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityTestFragmentLinearlayout;

  private ActivityTestFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityTestFragmentLinearlayout) {
    this.rootView = rootView;
    this.activityTestFragmentLinearlayout = activityTestFragmentLinearlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent used only for layout params. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // With only one lookup, this is the only value id can hold when the error below is reached.
      id = R.id.activity_test_fragment_linearlayout;
      LinearLayout activityTestFragmentLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTestFragmentLinearlayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new ActivityTestFragmentBinding((RelativeLayout) rootView,
          activityTestFragmentLinearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
