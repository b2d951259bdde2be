/*
 * Binds the fragment_web_view layout, a LinearLayout root holding a toolbar, a progress bar and a
 * web view, into an object with a non-null field for each of them. Both inflate methods end in
 * bind, which finds the three views by id in a fixed order and throws on the first one that is
 * missing.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MelnolorToolbar fragmentWebViewToolbar;

  @NonNull
  public final ProgressBar progressWebView;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull MelnolorToolbar fragmentWebViewToolbar, @NonNull ProgressBar progressWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentWebViewToolbar = fragmentWebViewToolbar;
    this.progressWebView = progressWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Failed lookups break out of this block to the throw, so id names the view that was not
    // found, for example progress_web_view when only that id is absent.
    missingId: {
      id = R.id.fragment_web_view_toolbar;
      MelnolorToolbar fragmentWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.progress_web_view;
      ProgressBar progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentWebViewBinding((LinearLayout) rootView, fragmentWebViewToolbar,
          progressWebView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
