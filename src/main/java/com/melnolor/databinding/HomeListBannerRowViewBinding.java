/*
 * Binds a banner row layout whose root is a CardView holding a product image and a progress bar.
 * bind takes the root itself as the card view, then finds the image and the progress bar by id,
 * and throws an exception naming the first id that is absent. The same CardView is therefore held
 * twice: as the private root and as the public cardView field.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class HomeListBannerRowViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, giving callers typed access to the card without going
   * through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView homeListBannerProductImage;

  @NonNull
  public final ProgressBar homeListBannerProgressBar;

  private HomeListBannerRowViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView homeListBannerProductImage,
      @NonNull ProgressBar homeListBannerProgressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.homeListBannerProductImage = homeListBannerProductImage;
    this.homeListBannerProgressBar = homeListBannerProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListBannerRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListBannerRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.home_list_banner_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListBannerRowViewBinding bind(@NonNull View rootView) {
    // The root itself is the card view.
    CardView cardView = (CardView) rootView;

    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // The id lookup searches the root's child views, which is why the card itself is taken by
    // casting the root above rather than by id.
    missingId: {
      id = R.id.home_list_banner_product_image;
      ImageView homeListBannerProductImage = ViewBindings.findChildViewById(rootView, id);
      if (homeListBannerProductImage == null) {
        break missingId;
      }

      id = R.id.home_list_banner_progress_bar;
      ProgressBar homeListBannerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeListBannerProgressBar == null) {
        break missingId;
      }

      // Both the root argument and the cardView argument are the same CardView instance.
      return new HomeListBannerRowViewBinding((CardView) rootView, cardView,
          homeListBannerProductImage, homeListBannerProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
