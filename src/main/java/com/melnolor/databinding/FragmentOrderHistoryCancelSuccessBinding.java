/*
 * Inflates or wraps the fragment_order_history_cancel_success layout and keeps typed references to
 * seven views, one of them a MelnolorButton, under the ConstraintLayout root. The inflate
 * overloads end in bind, which is the only caller of the private constructor and checks each
 * required ID in a fixed order. If any ID is missing, bind throws instead of returning, so each
 * public field of an instance is non-null.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnolor.R;
import com.melnolor.views.MelnolorButton;

public final class FragmentOrderHistoryCancelSuccessBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  /**
   * Declared as MelnolorButton rather than Button, so callers get that class's members directly
   * with no cast of their own.
   */
  @NonNull
  public final MelnolorButton continueBtn;

  /**
   * An ImageView is required under success_iv; a view of another type throws ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final AppBarLayout vwAppBar;

  @NonNull
  public final Toolbar vwToolbar;

  /**
   * Private so that bind, which null-checks all seven lookups first, is the only path to an
   * instance.
   */
  private FragmentOrderHistoryCancelSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView containerScrollingContent, @NonNull MelnolorButton continueBtn,
      @NonNull ImageView successIv, @NonNull TextView successMessage,
      @NonNull TextView successTitle, @NonNull AppBarLayout vwAppBar, @NonNull Toolbar vwToolbar) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.continueBtn = continueBtn;
    this.successIv = successIv;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
    this.vwAppBar = vwAppBar;
    this.vwToolbar = vwToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryCancelSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so the returned View is the layout root; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_order_history_cancel_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryCancelSuccessBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the first view not found.
    int id;
    missingId: {
      // Lookups run in this order; e.g. with container_scrolling_content and continue_btn present
      // but success_iv absent, id stays at R.id.success_iv and the remaining lookups are skipped.
      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      // continue_btn must be a MelnolorButton or a subclass. A plain Button under this ID throws
      // ClassCastException at this assignment.
      MelnolorButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.success_message;
      // success_message and success_title are both typed TextView, so a subclass such as a Button
      // under either ID is also accepted.
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.vw_app_bar;
      AppBarLayout vwAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vwAppBar == null) {
        break missingId;
      }

      id = R.id.vw_toolbar;
      Toolbar vwToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vwToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentOrderHistoryCancelSuccessBinding((ConstraintLayout) rootView,
          containerScrollingContent, continueBtn, successIv, successMessage, successTitle,
          vwAppBar, vwToolbar);
    }
    // Only reached by a break; the package:id/name form from getResourceName goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
