/*
 * Binds the question screen's layout into an object with non-null fields for its submit button,
 * scrolling container, toolbar, top divider, answer list and three text views. Callers get an
 * instance either from inflate, which builds the tree and then calls bind, or by passing an
 * existing root to bind. bind looks the eight views up by id in a fixed order, and the first one
 * it cannot find ends the search with an exception naming that id. The root stays private behind
 * getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

/**
 * Every public field is final and set once in the private constructor, so a held instance always
 * refers to the same views.
 */
public final class FragmentZendeskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitQuestion;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final MelnolorToolbar fragmentZendeskQuestionToolbar;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fragmentZendeskQuestionTopDivider;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSuggestedAnswers;

  /**
   * Private; only bind builds instances, once every lookup has passed.
   */
  private FragmentZendeskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitQuestion, @NonNull NestedScrollView containerScrollingContent,
      @NonNull MelnolorToolbar fragmentZendeskQuestionToolbar,
      @NonNull View fragmentZendeskQuestionTopDivider, @NonNull RecyclerView rvAnswers,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSuggestedAnswers) {
    this.rootView = rootView;
    this.btnSubmitQuestion = btnSubmitQuestion;
    this.containerScrollingContent = containerScrollingContent;
    this.fragmentZendeskQuestionToolbar = fragmentZendeskQuestionToolbar;
    this.fragmentZendeskQuestionTopDivider = fragmentZendeskQuestionTopDivider;
    this.rvAnswers = rvAnswers;
    this.tvNeedHelp = tvNeedHelp;
    this.tvSubtitle = tvSubtitle;
    this.tvSuggestedAnswers = tvSuggestedAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendeskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZendeskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attaching happens
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_zendesk_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZendeskQuestionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // If tv_subtitle is the only missing view, the first six lookups pass, id becomes
    // R.id.tv_subtitle, the break skips the return, and the thrown message names tv_subtitle.
    missingId: {
      id = R.id.btn_submit_question;
      // The helper's generic return type lets the result be assigned straight to Button; a view of
      // another type under this id would fail with a ClassCastException.
      Button btnSubmitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitQuestion == null) {
        break missingId;
      }

      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.fragment_zendesk_question_toolbar;
      MelnolorToolbar fragmentZendeskQuestionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZendeskQuestionToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_zendesk_question_top_divider;
      View fragmentZendeskQuestionTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentZendeskQuestionTopDivider == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_answers;
      TextView tvSuggestedAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedAnswers == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentZendeskQuestionBinding((LinearLayout) rootView, btnSubmitQuestion,
          containerScrollingContent, fragmentZendeskQuestionToolbar,
          fragmentZendeskQuestionTopDivider, rvAnswers, tvNeedHelp, tvSubtitle, tvSuggestedAnswers);
    }
    // getResourceName converts the id recorded at the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
