/*
 * Binds the network-error layout: its LinearLayout root, a retry button and a message text view.
 * inflate creates the view tree and may attach it, then bind looks up each child by ID and throws
 * a NullPointerException naming the first ID it cannot find. The root is exposed both through
 * getRoot and as fragmentRetryLayout.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentConnectionRetryButton;

  @NonNull
  public final TextView fragmentNoConnectionText;

  @NonNull
  public final LinearLayout fragmentRetryLayout;

  private ViewNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentConnectionRetryButton,
      @NonNull TextView fragmentNoConnectionText,
      @NonNull LinearLayout fragmentRetryLayout) {
    this.rootView = rootView;
    this.fragmentConnectionRetryButton = fragmentConnectionRetryButton;
    this.fragmentNoConnectionText = fragmentNoConnectionText;
    this.fragmentRetryLayout = fragmentRetryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the code after it reports that exact view; if both children are missing, the button's ID is
    // the one named.
    missingId: {
      id = R.id.fragment_connection_retry_button;
      Button fragmentConnectionRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_no_connection_text;
      TextView fragmentNoConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNoConnectionText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast for
      // this field; it and rootView are the same object.
      LinearLayout fragmentRetryLayout = (LinearLayout) rootView;

      return new ViewNetworkErrorBinding((LinearLayout) rootView, fragmentConnectionRetryButton,
          fragmentNoConnectionText, fragmentRetryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
