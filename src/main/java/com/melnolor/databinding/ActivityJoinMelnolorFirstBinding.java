/*
 * Maps activity_join_melnolor_first onto typed fields for a toolbar, text views, an image, two
 * LinearLayouts, a custom button and a nested loading-screen binding. inflate creates the tree and
 * passes it to bind, which checks the children in a fixed order and stops at the first one absent.
 * The loading area is turned into a ViewLoadingScreenBinding during that walk, so its own checks
 * run between the loadingView and tvCreditCardInfo lookups. A binding object is built only once
 * every lookup has succeeded, so each field is set exactly once and never null.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorButton;
import com.melnolor.views.MelnolorToolbar;

/**
 * Binds activity_join_melnolor_first. All eleven views are required. loadingView is exposed as its
 * own nested binding rather than as a raw View.
 */
public final class ActivityJoinMelnolorFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MelnolorToolbar activityJoinMelnolorFirstToolbar;

  @NonNull
  public final TextView btnChangePaymentMethod;

  @NonNull
  public final MelnolorButton btnJoinMelnolorFirst;

  @NonNull
  public final ImageView ivCreditCardTypeIcon;

  @NonNull
  public final TextView joinMelnolorFirstTitleTextview;

  @NonNull
  public final LinearLayout llCreditCardPayment;

  @NonNull
  public final LinearLayout llMelnolorFirstPlanOptions;

  /**
   * Its inner children are reached through this nested binding rather than by id lookups in this
   * class.
   */
  @NonNull
  public final ViewLoadingScreenBinding loadingView;

  @NonNull
  public final TextView tvCreditCardInfo;

  @NonNull
  public final TextView tvMelnolorFirstPostcodeTermsConditions;

  @NonNull
  public final TextView tvMelnolorFirstTermsConditions;

  private ActivityJoinMelnolorFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull MelnolorToolbar activityJoinMelnolorFirstToolbar,
      @NonNull TextView btnChangePaymentMethod, @NonNull MelnolorButton btnJoinMelnolorFirst,
      @NonNull ImageView ivCreditCardTypeIcon, @NonNull TextView joinMelnolorFirstTitleTextview,
      @NonNull LinearLayout llCreditCardPayment, @NonNull LinearLayout llMelnolorFirstPlanOptions,
      @NonNull ViewLoadingScreenBinding loadingView, @NonNull TextView tvCreditCardInfo,
      @NonNull TextView tvMelnolorFirstPostcodeTermsConditions,
      @NonNull TextView tvMelnolorFirstTermsConditions) {
    this.rootView = rootView;
    this.activityJoinMelnolorFirstToolbar = activityJoinMelnolorFirstToolbar;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.btnJoinMelnolorFirst = btnJoinMelnolorFirst;
    this.ivCreditCardTypeIcon = ivCreditCardTypeIcon;
    this.joinMelnolorFirstTitleTextview = joinMelnolorFirstTitleTextview;
    this.llCreditCardPayment = llCreditCardPayment;
    this.llMelnolorFirstPlanOptions = llMelnolorFirstPlanOptions;
    this.loadingView = loadingView;
    this.tvCreditCardInfo = tvCreditCardInfo;
    this.tvMelnolorFirstPostcodeTermsConditions = tvMelnolorFirstPostcodeTermsConditions;
    this.tvMelnolorFirstTermsConditions = tvMelnolorFirstTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMelnolorFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMelnolorFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while parent supplies layout params; adding to
    // the parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_join_melnolor_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMelnolorFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed and skips the return, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.activity_join_melnolor_first_toolbar;
      MelnolorToolbar activityJoinMelnolorFirstToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityJoinMelnolorFirstToolbar == null) {
        break missingId;
      }

      id = R.id.btn_change_payment_method;
      // findChildViewById searches the root's children and casts to the receiving variable's type,
      // so a view of an unrelated class under this id fails with ClassCastException here rather
      // than yielding null.
      TextView btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.btn_join_melnolor_first;
      MelnolorButton btnJoinMelnolorFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMelnolorFirst == null) {
        break missingId;
      }

      id = R.id.iv_credit_card_type_icon;
      ImageView ivCreditCardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.join_melnolor_first_title_textview;
      TextView joinMelnolorFirstTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (joinMelnolorFirstTitleTextview == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_payment;
      LinearLayout llCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.ll_melnolor_first_plan_options;
      LinearLayout llMelnolorFirstPlanOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMelnolorFirstPlanOptions == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Fetched as a plain View because only ViewLoadingScreenBinding resolves the views inside
      // it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs before the remaining three lookups, so a failure inside the loading screen is thrown
      // from this call even if later views are also missing.
      ViewLoadingScreenBinding binding_loadingView = ViewLoadingScreenBinding.bind(loadingView);

      id = R.id.tv_credit_card_info;
      TextView tvCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_melnolor_first_postcode_terms_conditions;
      TextView tvMelnolorFirstPostcodeTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvMelnolorFirstPostcodeTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_melnolor_first_terms_conditions;
      TextView tvMelnolorFirstTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvMelnolorFirstTermsConditions == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass; a root that is not a ConstraintLayout
      // fails with ClassCastException instead of a missing-view message.
      return new ActivityJoinMelnolorFirstBinding((ConstraintLayout) rootView,
          activityJoinMelnolorFirstToolbar, btnChangePaymentMethod, btnJoinMelnolorFirst,
          ivCreditCardTypeIcon, joinMelnolorFirstTitleTextview, llCreditCardPayment,
          llMelnolorFirstPlanOptions, binding_loadingView, tvCreditCardInfo,
          tvMelnolorFirstPostcodeTermsConditions, tvMelnolorFirstTermsConditions);
    }
    // getResourceName turns the last tried id into a package:type/entry name; it runs only on
    // failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
