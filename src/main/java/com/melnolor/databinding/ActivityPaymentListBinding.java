/*
 * Binds the activity_payment_list layout: a LinearLayout root holding a toolbar, a ListView and a
 * TextView. The last two are found under the platform ids android.R.id.list and android.R.id.empty
 * rather than app ids. Both inflate overloads funnel into bind, which finds each child by id. It
 * throws a NullPointerException naming the first id not found; otherwise it returns an instance
 * whose fields are all non-null.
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

public final class ActivityPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MelnolorToolbar activityPaymentListToolbar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  private ActivityPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull MelnolorToolbar activityPaymentListToolbar, @NonNull TextView empty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.activityPaymentListToolbar = activityPaymentListToolbar;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done explicitly afterwards. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_payment_list_toolbar;
      MelnolorToolbar activityPaymentListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentListToolbar == null) {
        break missingId;
      }

      // This is a platform id, so the layout must declare it as @android:id/empty for the lookup
      // to succeed.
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

      // Casting to LinearLayout fails with a ClassCastException if the layout root is of another
      // type.
      return new ActivityPaymentListBinding((LinearLayout) rootView, activityPaymentListToolbar,
          empty, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
