/*
 * Binds the layout_melnolor_first_banner layout: a CardView root holding a FlexboxLayout and two
 * TextViews, all required. inflate creates the view, and bind looks up the three children by id in
 * order. It returns a binding only when all three are found, and otherwise throws naming the first
 * missing id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.melnolor.R;

public final class LayoutMelnolorFirstBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * FlexboxLayout comes from the flexbox library, not the platform, so this class and the layout
   * both depend on that library being on the classpath.
   */
  @NonNull
  public final FlexboxLayout bannerFlexbox;

  @NonNull
  public final TextView kfUpsellTextView;

  @NonNull
  public final TextView withTextView;

  private LayoutMelnolorFirstBannerBinding(@NonNull CardView rootView,
      @NonNull FlexboxLayout bannerFlexbox, @NonNull TextView kfUpsellTextView,
      @NonNull TextView withTextView) {
    this.rootView = rootView;
    this.bannerFlexbox = bannerFlexbox;
    this.kfUpsellTextView = kfUpsellTextView;
    this.withTextView = withTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMelnolorFirstBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMelnolorFirstBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false takes layout params from parent without adding the view. The
    // optional add follows, and it fails on a null parent.
    View root = inflater.inflate(R.layout.layout_melnolor_first_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMelnolorFirstBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run banner_flexbox, kf_upsell_text_view, then with_text_view. If the first and last
    // are both missing, the message names banner_flexbox, because the block exits at the first
    // null.
    missingId: {
      id = R.id.banner_flexbox;
      FlexboxLayout bannerFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bannerFlexbox == null) {
        break missingId;
      }

      id = R.id.kf_upsell_text_view;
      TextView kfUpsellTextView = ViewBindings.findChildViewById(rootView, id);
      if (kfUpsellTextView == null) {
        break missingId;
      }

      id = R.id.with_text_view;
      TextView withTextView = ViewBindings.findChildViewById(rootView, id);
      if (withTextView == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root of the passed view is some other
      // type, even after all three children were found.
      return new LayoutMelnolorFirstBannerBinding((CardView) rootView, bannerFlexbox, kfUpsellTextView,
          withTextView);
    }
    // id still holds the failed lookup, which getResourceName turns into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
