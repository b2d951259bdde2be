/*
 * Binds the notifications layout, a LinearLayout root, to typed fields for a progress spinner, a
 * ListView, a swipe-refresh container and a toolbar. Both inflate overloads end in bind, which
 * finds the four ids in order and throws naming the first one absent. Otherwise it returns an
 * immutable holder of those views.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ProgressBar widget, unlike the loading-screen bindings used by the other layouts here.
   */
  @NonNull
  public final ProgressBar fragmentNotificationListProgressSpinner;

  @NonNull
  public final ListView fragmentNotificationListView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final MelnolorToolbar toolbar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar fragmentNotificationListProgressSpinner,
      @NonNull ListView fragmentNotificationListView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull MelnolorToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentNotificationListProgressSpinner = fragmentNotificationListProgressSpinner;
    this.fragmentNotificationListView = fragmentNotificationListView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout root; attaching, if requested, happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to after this block, where id still holds that lookup's id.
    missingId: {
      id = R.id.fragment_notification_list_progress_spinner;
      ProgressBar fragmentNotificationListProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationListProgressSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_notification_list_view;
      ListView fragmentNotificationListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationListView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other three views exist.
      id = R.id.toolbar;
      MelnolorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNotificationsBinding((LinearLayout) rootView,
          fragmentNotificationListProgressSpinner, fragmentNotificationListView, swipeContainer,
          toolbar);
    }
    // Turns the id into its entry name, such as fragment_notification_list_view, so the message
    // shows a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
