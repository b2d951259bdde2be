/*
 * Binds the melnolor_first_plan_option_view layout. bind first casts the root to serve as the
 * container field, then finds the radio button, the description and the title by id in that order.
 * It builds the binding only if all three are present, and otherwise throws with the resource name
 * of the first one missing. inflate feeds each newly created layout into bind.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

/**
 * Binds a LinearLayout root and three required children. llMelnolorFirstPlanOptionsContainer is the
 * root itself, so it and getRoot() are the same object.
 */
public final class MelnolorFirstPlanOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind never looks this field up by id; it takes it from the root cast. It therefore cannot be
   * reported as missing, and no null check guards it.
   */
  @NonNull
  public final LinearLayout llMelnolorFirstPlanOptionsContainer;

  @NonNull
  public final RadioButton rbMelnolorFirstPlanOption;

  @NonNull
  public final TextView tvMelnolorFirstPlanOptionDesc;

  @NonNull
  public final TextView tvMelnolorFirstPlanOptionTitle;

  private MelnolorFirstPlanOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMelnolorFirstPlanOptionsContainer,
      @NonNull RadioButton rbMelnolorFirstPlanOption, @NonNull TextView tvMelnolorFirstPlanOptionDesc,
      @NonNull TextView tvMelnolorFirstPlanOptionTitle) {
    this.rootView = rootView;
    this.llMelnolorFirstPlanOptionsContainer = llMelnolorFirstPlanOptionsContainer;
    this.rbMelnolorFirstPlanOption = rbMelnolorFirstPlanOption;
    this.tvMelnolorFirstPlanOptionDesc = tvMelnolorFirstPlanOptionDesc;
    this.tvMelnolorFirstPlanOptionTitle = tvMelnolorFirstPlanOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnolorFirstPlanOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnolorFirstPlanOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params from parent. The add below runs
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.melnolor_first_plan_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnolorFirstPlanOptionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The container is taken from rootView before any lookup, so a root that is not a LinearLayout
    // fails with ClassCastException ahead of any missing-view error.
    missingId: {
      LinearLayout ll_melnolor_first_plan_options_container = (LinearLayout) rootView;

      // The order is rb, then desc, then title. If desc and title are both missing, the message
      // names desc, since the first null ends the block.
      id = R.id.rb_melnolor_first_plan_option;
      RadioButton rbMelnolorFirstPlanOption = ViewBindings.findChildViewById(rootView, id);
      if (rbMelnolorFirstPlanOption == null) {
        break missingId;
      }

      id = R.id.tv_melnolor_first_plan_option_desc;
      TextView tvMelnolorFirstPlanOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMelnolorFirstPlanOptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_melnolor_first_plan_option_title;
      TextView tvMelnolorFirstPlanOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMelnolorFirstPlanOptionTitle == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts yield the same object, which is passed as both
      // rootView and the container.
      return new MelnolorFirstPlanOptionViewBinding((LinearLayout) rootView,
          ll_melnolor_first_plan_options_container, rbMelnolorFirstPlanOption, tvMelnolorFirstPlanOptionDesc,
          tvMelnolorFirstPlanOptionTitle);
    }
    // Only the three looked-up ids can reach this line. The name comes from whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
