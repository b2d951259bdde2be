/*
 * Binds the upsells section of the product detail layout: a LinearLayout container, a people icon
 * ImageView, and title and subtitle TextViews, all held in final non-null fields. inflate builds
 * R.layout.layout_product_detail_upsells_view and hands the root to bind; bind also accepts a root
 * inflated elsewhere. bind resolves the four ids in a fixed order and throws NullPointerException
 * naming the first one absent, so a returned binding always has every field set.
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

public final class LayoutProductDetailUpsellsViewBinding implements ViewBinding {
  /**
   * This root LinearLayout is a different object from layoutUpsellsContainer, which is looked up
   * among the root's descendants and so can never be the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutUpsellsContainer;

  @NonNull
  public final ImageView layoutUpsellsPeopleIcon;

  @NonNull
  public final TextView layoutUpsellsSubtitleTextView;

  @NonNull
  public final TextView layoutUpsellsTitleTextView;

  /**
   * Private; bind is the only path that calls it.
   */
  private LayoutProductDetailUpsellsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutUpsellsContainer, @NonNull ImageView layoutUpsellsPeopleIcon,
      @NonNull TextView layoutUpsellsSubtitleTextView,
      @NonNull TextView layoutUpsellsTitleTextView) {
    this.rootView = rootView;
    this.layoutUpsellsContainer = layoutUpsellsContainer;
    this.layoutUpsellsPeopleIcon = layoutUpsellsPeopleIcon;
    this.layoutUpsellsSubtitleTextView = layoutUpsellsSubtitleTextView;
    this.layoutUpsellsTitleTextView = layoutUpsellsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailUpsellsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailUpsellsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching root; the addView below performs the attach
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_detail_upsells_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailUpsellsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order container, icon, subtitle, title. A break jumps to the throw with
    // id naming the view that failed.
    missingId: {
      id = R.id.layout_upsells_container;
      LinearLayout layoutUpsellsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpsellsContainer == null) {
        break missingId;
      }

      id = R.id.layout_upsells_people_icon;
      ImageView layoutUpsellsPeopleIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpsellsPeopleIcon == null) {
        break missingId;
      }

      id = R.id.layout_upsells_subtitle_text_view;
      TextView layoutUpsellsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpsellsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.layout_upsells_title_text_view;
      TextView layoutUpsellsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpsellsTitleTextView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new LayoutProductDetailUpsellsViewBinding((LinearLayout) rootView,
          layoutUpsellsContainer, layoutUpsellsPeopleIcon, layoutUpsellsSubtitleTextView,
          layoutUpsellsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
