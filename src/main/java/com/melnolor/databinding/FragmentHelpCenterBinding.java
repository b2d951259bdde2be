/*
 * Binds the fragment_help_center layout, a LinearLayout root with five required children (scroll
 * container, toolbar, Material divider, questions RecyclerView and subtitle), to typed final
 * fields. inflate builds the tree, and bind then checks the children one after another. The first
 * null lookup jumps out of the labeled block to an exception naming that ID; only when all five
 * are present is the instance created.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final MelnolorToolbar fragmentHelpCenterToolbar;

  @NonNull
  public final MaterialDivider fragmentHelpCenterTopDivider;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView containerScrollingContent,
      @NonNull MelnolorToolbar fragmentHelpCenterToolbar,
      @NonNull MaterialDivider fragmentHelpCenterTopDivider, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.fragmentHelpCenterToolbar = fragmentHelpCenterToolbar;
    this.fragmentHelpCenterTopDivider = fragmentHelpCenterTopDivider;
    this.rvQuestions = rvQuestions;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the LinearLayout root; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The same container_scrolling_content ID is also used in fragment_edit_address; the search
      // is limited to views under this rootView, so the two do not collide.
      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_toolbar;
      MelnolorToolbar fragmentHelpCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_help_center_top_divider;
      // MaterialDivider comes from Material Components; a view of another class under this ID
      // throws ClassCastException on assignment.
      MaterialDivider fragmentHelpCenterTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCenterTopDivider == null) {
        break missingId;
      }

      // If both rv_questions and tv_subtitle are missing, the break happens here and tv_subtitle
      // is never searched.
      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here after
      // all five lookups succeed.
      return new FragmentHelpCenterBinding((LinearLayout) rootView, containerScrollingContent,
          fragmentHelpCenterToolbar, fragmentHelpCenterTopDivider, rvQuestions, tvSubtitle);
    }
    // getResourceName gives the ID's package:type/entry name, for example an entry of tv_subtitle
    // when the subtitle is the view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
