/*
 * Binds the item_preview_images_down layout, whose RelativeLayout root holds a single
 * ProgressImageView found by id. inflate creates the tree and passes it to bind. bind builds the
 * binding if that one child exists and throws, naming its id, if it does not.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.ProgressImageView;

public final class ItemPreviewImagesDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name drops the underscore from the id ivIconThumbPreview_IPID. The view must be a
   * ProgressImageView or a subclass of it.
   */
  @NonNull
  public final ProgressImageView ivIconThumbPreviewIPID;

  private ItemPreviewImagesDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressImageView ivIconThumbPreviewIPID) {
    this.rootView = rootView;
    this.ivIconThumbPreviewIPID = ivIconThumbPreviewIPID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImagesDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImagesDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so root is the layout's own RelativeLayout.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_images_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImagesDownBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivIconThumbPreview_IPID;
      ProgressImageView ivIconThumbPreviewIPID = ViewBindings.findChildViewById(rootView, id);
      if (ivIconThumbPreviewIPID == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after the lookup succeeds, so a root of another type
      // throws ClassCastException here.
      return new ItemPreviewImagesDownBinding((RelativeLayout) rootView, ivIconThumbPreviewIPID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
