/*
 * Binds the image gallery layout, a LinearLayout root containing an ExtendedViewPager, a close
 * ImageView and a preview container. bind resolves the pager, the close button and the preview
 * container by id and throws a NullPointerException naming the first one missing. The gallery
 * layout field is not looked up at all, so rootView and activityImageGalleryLayout refer to the
 * same object.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.ExtendedViewPager;

public final class ImageGalleryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedViewPager activityImageGalleryImagePager;

  /**
   * Same object as the root returned by getRoot, so changing its children or layout params affects
   * the whole inflated screen.
   */
  @NonNull
  public final LinearLayout activityImageGalleryLayout;

  @NonNull
  public final ImageView fragmentImageGalleryClose;

  @NonNull
  public final LinearLayout llContainerPreviewIGF;

  private ImageGalleryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedViewPager activityImageGalleryImagePager,
      @NonNull LinearLayout activityImageGalleryLayout, @NonNull ImageView fragmentImageGalleryClose,
      @NonNull LinearLayout llContainerPreviewIGF) {
    this.rootView = rootView;
    this.activityImageGalleryImagePager = activityImageGalleryImagePager;
    this.activityImageGalleryLayout = activityImageGalleryLayout;
    this.fragmentImageGalleryClose = fragmentImageGalleryClose;
    this.llContainerPreviewIGF = llContainerPreviewIGF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.image_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGalleryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_image_gallery_image_pager;
      ExtendedViewPager activityImageGalleryImagePager = ViewBindings.findChildViewById(rootView, id);
      if (activityImageGalleryImagePager == null) {
        break missingId;
      }

      // The root view itself is the gallery layout.
      LinearLayout activityImageGalleryLayout = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException once the pager is found, and the remaining ids are never checked.
      id = R.id.fragment_image_gallery_close;
      ImageView fragmentImageGalleryClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageGalleryClose == null) {
        break missingId;
      }

      // The resource id keeps its underscore, while the field name drops it as
      // llContainerPreviewIGF.
      id = R.id.llContainerPreview_IGF;
      LinearLayout llContainerPreviewIGF = ViewBindings.findChildViewById(rootView, id);
      if (llContainerPreviewIGF == null) {
        break missingId;
      }

      return new ImageGalleryActivityBinding((LinearLayout) rootView,
          activityImageGalleryImagePager, activityImageGalleryLayout, fragmentImageGalleryClose,
          llContainerPreviewIGF);
    }
    // id still holds whichever of the three looked-up ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
