/*
 * Gives typed access to the two required views of the product detail title layout: a PromoPillView
 * and the title TextView. inflate creates the tree from
 * R.layout.layout_product_detail_title_description and passes its root to bind. bind looks up both
 * children by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.PromoPillView;

public final class LayoutProductDetailTitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromoPillView fragmentProductDetailPromoPillView;

  @NonNull
  public final TextView fragmentProductDetailTitleTextView;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private LayoutProductDetailTitleDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull PromoPillView fragmentProductDetailPromoPillView,
      @NonNull TextView fragmentProductDetailTitleTextView) {
    this.rootView = rootView;
    this.fragmentProductDetailPromoPillView = fragmentProductDetailPromoPillView;
    this.fragmentProductDetailTitleTextView = fragmentProductDetailTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. Attaching happens below when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_detail_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailTitleDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block lands on the throw with id set to the missing view. The promo pill
    // is checked before the title, so if both are absent, the pill's id is reported.
    missingId: {
      id = R.id.fragment_product_detail_promo_pill_view;
      PromoPillView fragmentProductDetailPromoPillView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailPromoPillView == null) {
        break missingId;
      }

      id = R.id.fragment_product_detail_title_text_view;
      TextView fragmentProductDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductDetailTitleTextView == null) {
        break missingId;
      }

      // This requires the layout root to be a LinearLayout; any other root type fails the cast.
      return new LayoutProductDetailTitleDescriptionBinding((LinearLayout) rootView,
          fragmentProductDetailPromoPillView, fragmentProductDetailTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
