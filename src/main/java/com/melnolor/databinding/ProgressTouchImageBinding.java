/*
 * Binds a FrameLayout layout that pairs a ProgressBar with a TouchImageView. inflate builds
 * R.layout.progress_touch_image, optionally adds it to parent, and passes the root to bind. bind
 * looks up both views by id and throws NullPointerException naming the first missing one.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.TouchImageView;

public final class ProgressTouchImageBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar touchImageProgress;

  /**
   * Found by id among the root's descendants, never the root itself.
   */
  @NonNull
  public final TouchImageView touchImageView;

  private ProgressTouchImageBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar touchImageProgress, @NonNull TouchImageView touchImageView) {
    this.rootView = rootView;
    this.touchImageProgress = touchImageProgress;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTouchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressTouchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent gives layout params only. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_touch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTouchImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is resolved first, so if both views are absent, the message names
    // touch_image_progress.
    missingId: {
      id = R.id.touch_image_progress;
      ProgressBar touchImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (touchImageProgress == null) {
        break missingId;
      }

      id = R.id.touch_image_view;
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ProgressTouchImageBinding((FrameLayout) rootView, touchImageProgress,
          touchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
