/*
 * Binds the promo pill layout: a LinearLayout root holding a ComposeView and a TextView. Either
 * inflate overload builds the tree and passes its root to bind, which looks up the two children by
 * ID in order and throws a NullPointerException naming the first one absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ViewPromoPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView promoPill;

  @NonNull
  public final TextView promoPillTextView;

  private ViewPromoPillBinding(@NonNull LinearLayout rootView, @NonNull ComposeView promoPill,
      @NonNull TextView promoPillTextView) {
    this.rootView = rootView;
    this.promoPill = promoPill;
    this.promoPillTextView = promoPillTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated LinearLayout rather than parent; attaching is done by
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_promo_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promo_pill;
      // findChildViewById searches only below the root's children and gives null when nothing
      // matches, which breaks to the error code with id still set to promo_pill.
      ComposeView promoPill = ViewBindings.findChildViewById(rootView, id);
      if (promoPill == null) {
        break missingId;
      }

      id = R.id.promo_pill_text_view;
      TextView promoPillTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoPillTextView == null) {
        break missingId;
      }

      return new ViewPromoPillBinding((LinearLayout) rootView, promoPill, promoPillTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
