/*
 * Gives typed access to the four required views of the product reviews layout, which sit under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and delegate to bind. bind
 * looks up each view by id in a fixed order inside a labeled block and breaks out at the first one
 * that is missing. In that case the saved id is turned into its resource name and thrown in a
 * NullPointerException. Otherwise the views, with the root cast to ConstraintLayout, go to the
 * private constructor.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  /**
   * In this layout progress_bar resolves to a plain ProgressBar rather than an included layout,
   * because each binding searches only its own tree; so, unlike in the detail binding, it is not
   * wrapped in a nested binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final MelnolorToolbar toolbar;

  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reviewsRv, @NonNull MelnolorToolbar toolbar) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.progressBar = progressBar;
    this.reviewsRv = reviewsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is inflated with
   * attach set to false and then added with addView.
   */
  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break it names the missing view; with the
    // toolbar absent, id equals R.id.toolbar and the message ends in id/toolbar.
    missingId: {
      id = R.id.errorTextView;
      // The generic result is cast at this assignment, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviews_rv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MelnolorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all four views were found, so a root of the wrong type fails
      // here with ClassCastException.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, errorTextView,
          progressBar, reviewsRv, toolbar);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
