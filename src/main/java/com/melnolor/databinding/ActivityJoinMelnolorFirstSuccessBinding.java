/*
 * Gives typed access to activity_join_melnolor_first_success: a custom button, a LinearLayout, a
 * text view and an included toolbar. inflate produces the tree and defers to bind, which walks the
 * four ids in order. bind wraps the toolbar in its own binding as soon as it is found, and throws
 * with the resource name of the first id that has no matching child.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorButton;

/**
 * Binds activity_join_melnolor_first_success. toolbar is an included layout, exposed as a
 * ToolbarBinding rather than as a view.
 */
public final class ActivityJoinMelnolorFirstSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MelnolorButton btnShopNow;

  @NonNull
  public final LinearLayout llMelnolorFirstBenefits;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvLearnMoreMelnolorFirst;

  private ActivityJoinMelnolorFirstSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MelnolorButton btnShopNow, @NonNull LinearLayout llMelnolorFirstBenefits,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvLearnMoreMelnolorFirst) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.llMelnolorFirstBenefits = llMelnolorFirstBenefits;
    this.toolbar = toolbar;
    this.tvLearnMoreMelnolorFirst = tvLearnMoreMelnolorFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMelnolorFirstSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMelnolorFirstSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root instead of the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_join_melnolor_first_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMelnolorFirstSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error code with id still holding the id of
    // the view that was not found.
    missingId: {
      id = R.id.btn_shop_now;
      MelnolorButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      // Example: if btnShopNow is found but this layout is absent, the break leaves id as
      // R.id.ll_melnolor_first_benefits, which is the name reported; the toolbar and text view go
      // unchecked.
      id = R.id.ll_melnolor_first_benefits;
      LinearLayout llMelnolorFirstBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llMelnolorFirstBenefits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed to ToolbarBinding.bind. A fault inside the included
      // toolbar throws from that call before tvLearnMoreMelnolorFirst is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_learn_more_melnolor_first;
      TextView tvLearnMoreMelnolorFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreMelnolorFirst == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child is found, so a root of another class
      // fails with ClassCastException rather than a missing-view message.
      return new ActivityJoinMelnolorFirstSuccessBinding((LinearLayout) rootView, btnShopNow,
          llMelnolorFirstBenefits, binding_toolbar, tvLearnMoreMelnolorFirst);
    }
    // Reached only through a break, so id is always the first failed lookup, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
