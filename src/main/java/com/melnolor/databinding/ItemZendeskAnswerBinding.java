/*
 * Wraps the item_zendesk_answer layout, whose root is a single TextView. bind casts that root and
 * stores it in both fields, so tvAnswer and getRoot() are the same object. inflate simply feeds a
 * newly created view into bind.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnolor.R;

public final class ItemZendeskAnswerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAnswer;

  private ItemZendeskAnswerBinding(@NonNull TextView rootView, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZendeskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZendeskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only supplies layout params; attaching happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_zendesk_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeskAnswerBinding bind(@NonNull View rootView) {
    // This explicit check throws NullPointerException with the message rootView, before the cast
    // can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView tvAnswer = (TextView) rootView;

    return new ItemZendeskAnswerBinding((TextView) rootView, tvAnswer);
  }
}
