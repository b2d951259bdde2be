/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding's root. inflate requires that parent, attaches
 * R.layout.progress_image_view to it and calls bind on the parent. bind finds the ImageView and
 * ProgressBar among the parent's descendants.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ProgressImageViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller supplied; bind applies no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView progressImageView;

  @NonNull
  public final ProgressBar progressImageViewProgress;

  private ProgressImageViewBinding(@NonNull View rootView, @NonNull ImageView progressImageView,
      @NonNull ProgressBar progressImageViewProgress) {
    this.rootView = rootView;
    this.progressImageView = progressImageView;
    this.progressImageViewProgress = progressImageViewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once, with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to it.
    // Its return value is unused, since bind works from parent.
    inflater.inflate(R.layout.progress_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image view is checked before the progress bar; a break reaches the throw with id set to
    // whichever one is missing.
    missingId: {
      id = R.id.progress_image_view;
      ImageView progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.progress_image_view_progress;
      ProgressBar progressImageViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressImageViewProgress == null) {
        break missingId;
      }

      return new ProgressImageViewBinding(rootView, progressImageView, progressImageViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
