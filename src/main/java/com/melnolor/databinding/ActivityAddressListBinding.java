/*
 * Ties the activity_address_list layout to typed fields for a toolbar, a list and the view shown
 * when it is empty. inflate builds the tree, optionally adds it to a parent, then calls bind. bind
 * looks up each required child in a fixed order and either returns a complete binding or throws,
 * naming the first child it could not find.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MelnolorToolbar activityAddressListToolbar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull MelnolorToolbar activityAddressListToolbar, @NonNull TextView empty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.activityAddressListToolbar = activityAddressListToolbar;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the layout root rather than the parent; any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return with id still holding the failed lookup, so only a full set of
    // three views ever reaches the constructor.
    missingId: {
      id = R.id.activity_address_list_toolbar;
      MelnolorToolbar activityAddressListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressListToolbar == null) {
        break missingId;
      }

      // The empty view and the list are found by the platform's own ids, not by app ids.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((LinearLayout) rootView, activityAddressListToolbar,
          empty, list);
    }
    // Example: if the empty view is absent, id is android.R.id.empty here, so the message ends
    // with android:id/empty and the list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
