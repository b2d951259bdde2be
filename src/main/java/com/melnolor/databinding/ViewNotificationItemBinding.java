/*
 * Binds a notification list item: a FrameLayout root holding a LinearLayout, a progress bar and
 * three text views for time, title and type. Views come either from inflate, which builds the tree
 * and may attach it to a parent, or from a caller's existing tree passed to bind. bind checks the
 * five children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that view's resource name.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ViewNotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout notificationItemLayout;

  @NonNull
  public final ProgressBar notificationItemProgressBar;

  @NonNull
  public final TextView notificationItemTimeTextView;

  @NonNull
  public final TextView notificationItemTitleTextView;

  @NonNull
  public final TextView notificationItemTypeTextView;

  private ViewNotificationItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout notificationItemLayout,
      @NonNull ProgressBar notificationItemProgressBar,
      @NonNull TextView notificationItemTimeTextView,
      @NonNull TextView notificationItemTitleTextView,
      @NonNull TextView notificationItemTypeTextView) {
    this.rootView = rootView;
    this.notificationItemLayout = notificationItemLayout;
    this.notificationItemProgressBar = notificationItemProgressBar;
    this.notificationItemTimeTextView = notificationItemTimeTextView;
    this.notificationItemTitleTextView = notificationItemTitleTextView;
    this.notificationItemTypeTextView = notificationItemTypeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which is what bind expects;
    // parent only lends layout parameters, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.view_notification_item, parent, false);
    // A true flag with a null parent fails here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on break, it names the view that was not found;
    // for example, a missing time text view is reported as notification_item_time_text_view even
    // when the title and type views are also absent.
    missingId: {
      id = R.id.notification_item_layout;
      // The lookup walks the root's children, not the root, and returns null if rootView is not a
      // ViewGroup, in which case this first ID is the one reported.
      LinearLayout notificationItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemLayout == null) {
        break missingId;
      }

      id = R.id.notification_item_progress_bar;
      ProgressBar notificationItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemProgressBar == null) {
        break missingId;
      }

      id = R.id.notification_item_time_text_view;
      TextView notificationItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.notification_item_title_text_view;
      TextView notificationItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.notification_item_type_text_view;
      TextView notificationItemTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemTypeTextView == null) {
        break missingId;
      }

      return new ViewNotificationItemBinding((FrameLayout) rootView, notificationItemLayout,
          notificationItemProgressBar, notificationItemTimeTextView, notificationItemTitleTextView,
          notificationItemTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
