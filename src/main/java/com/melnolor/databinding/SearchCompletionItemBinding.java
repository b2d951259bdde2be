/*
 * Binds one search completion row under a ConstraintLayout root: a divider View, an ImageView, and
 * two TextViews for the title and department. inflate creates R.layout.search_completion_item,
 * attaches it to parent only when asked, and passes its root to bind. bind looks the four views up
 * by id in order and either returns a fully populated binding or throws NullPointerException
 * naming the first id not found.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class SearchCompletionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id divider4 and typed as View, so only View methods are available on it.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final TextView searchItemDepartment;

  @NonNull
  public final TextView searchItemTitle;

  /**
   * Private; bind calls it once all four lookups have succeeded.
   */
  private SearchCompletionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider4,
      @NonNull ImageView searchImageView, @NonNull TextView searchItemDepartment,
      @NonNull TextView searchItemTitle) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.searchImageView = searchImageView;
    this.searchItemDepartment = searchItemDepartment;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCompletionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCompletionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater leaves attaching to the addView call, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_completion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCompletionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break reaches the throw with id still set to the failed lookup. For example, a row
    // without searchItemTitle gives a message ending in id/searchItemTitle.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchItemDepartment;
      TextView searchItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDepartment == null) {
        break missingId;
      }

      id = R.id.searchItemTitle;
      TextView searchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new SearchCompletionItemBinding((ConstraintLayout) rootView, divider4, searchImageView,
          searchItemDepartment, searchItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
