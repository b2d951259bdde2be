/*
 * Binds one product feature item layout: a title TextView, a description TextView and an ImageView
 * under a LinearLayout root. The two inflate methods build R.layout.product_feature_item_layout
 * and delegate to bind. bind resolves the three views in the order description, image, title and
 * throws on the first one missing, so an instance exists only with every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ProductFeatureItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productFeatureItemDescriptionTextView;

  @NonNull
  public final ImageView productFeatureItemImageView;

  @NonNull
  public final TextView productFeatureItemTitleTextView;

  /**
   * Private; instances come only from bind.
   */
  private ProductFeatureItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productFeatureItemDescriptionTextView,
      @NonNull ImageView productFeatureItemImageView,
      @NonNull TextView productFeatureItemTitleTextView) {
    this.rootView = rootView;
    this.productFeatureItemDescriptionTextView = productFeatureItemDescriptionTextView;
    this.productFeatureItemImageView = productFeatureItemImageView;
    this.productFeatureItemTitleTextView = productFeatureItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFeatureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFeatureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only. Attaching happens through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.product_feature_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a lookup failure throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ProductFeatureItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return and reaches the throw with id holding the failed lookup. For
    // example, if only the image is missing, id is R.id.product_feature_item_image_view and the
    // message ends in that resource name.
    missingId: {
      id = R.id.product_feature_item_description_text_view;
      TextView productFeatureItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productFeatureItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.product_feature_item_image_view;
      ImageView productFeatureItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (productFeatureItemImageView == null) {
        break missingId;
      }

      id = R.id.product_feature_item_title_text_view;
      TextView productFeatureItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productFeatureItemTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ProductFeatureItemLayoutBinding((LinearLayout) rootView,
          productFeatureItemDescriptionTextView, productFeatureItemImageView,
          productFeatureItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
