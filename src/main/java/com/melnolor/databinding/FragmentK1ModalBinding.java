/*
 * Binds the K1 modal layout, a LinearLayout root, to typed fields. These cover its add button,
 * bottom bar, scrolling content, error and terms text, WebView, toolbar and a nested
 * loading-screen binding. Either inflate overload ends in bind, which searches for the eight ids
 * in field order, stops at the first absent one and throws with its resource name. The constructor
 * is private and called only after all checks, so every public field of a returned instance is
 * non-null.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorButton;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentK1ModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MelnolorButton addKfButton;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView k1TermsTextView;

  @NonNull
  public final WebView k1WebView;

  /**
   * A wrapper around the view found under R.id.progress_bar, built with
   * ViewLoadingScreenBinding.bind; it is not a progress bar widget itself.
   */
  @NonNull
  public final ViewLoadingScreenBinding progressBar;

  @NonNull
  public final MelnolorToolbar toolbar;

  /**
   * Arguments arrive in the order bind found them; only bind calls this.
   */
  private FragmentK1ModalBinding(@NonNull LinearLayout rootView,
      @NonNull MelnolorButton addKfButton, @NonNull LinearLayout bottomLinearLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView errorMessage,
      @NonNull TextView k1TermsTextView, @NonNull WebView k1WebView,
      @NonNull ViewLoadingScreenBinding progressBar, @NonNull MelnolorToolbar toolbar) {
    this.rootView = rootView;
    this.addKfButton = addKfButton;
    this.bottomLinearLayout = bottomLinearLayout;
    this.contentScrollView = contentScrollView;
    this.errorMessage = errorMessage;
    this.k1TermsTextView = k1TermsTextView;
    this.k1WebView = k1WebView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentK1ModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentK1ModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the modal's root, not the parent; a given parent only shapes
    // the layout parameters.
    View root = inflater.inflate(R.layout.fragment_k1_modal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentK1ModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break exits here with id still set to the failing lookup, which the code after the
    // block turns into a name.
    missingId: {
      id = R.id.add_kf_button;
      MelnolorButton addKfButton = ViewBindings.findChildViewById(rootView, id);
      if (addKfButton == null) {
        break missingId;
      }

      id = R.id.bottom_linear_layout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.k1_terms_text_view;
      TextView k1TermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (k1TermsTextView == null) {
        break missingId;
      }

      id = R.id.k1_web_view;
      WebView k1WebView = ViewBindings.findChildViewById(rootView, id);
      if (k1WebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because only its binding is stored; it must be non-null before it
      // is wrapped.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ViewLoadingScreenBinding binding_progressBar = ViewLoadingScreenBinding.bind(progressBar);

      // The toolbar is checked last, so a layout missing both it and progress_bar reports
      // progress_bar.
      id = R.id.toolbar;
      MelnolorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind receives a root of another type.
      return new FragmentK1ModalBinding((LinearLayout) rootView, addKfButton, bottomLinearLayout,
          contentScrollView, errorMessage, k1TermsTextView, k1WebView, binding_progressBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
