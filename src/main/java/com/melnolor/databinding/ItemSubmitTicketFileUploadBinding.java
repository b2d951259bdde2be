/*
 * Binds item_submit_ticket_file_upload: a ConstraintLayout root with a Barrier, an ImageView, a
 * TextView and a ContentLoadingProgressBar. inflate creates the view, and bind looks up the four
 * children by id in that order. It builds the binding only if all four exist, and otherwise throws
 * with the name of the first missing id.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ItemSubmitTicketFileUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvFileName;

  /**
   * bind only locates this progress bar and does not show or hide it; its visibility is whatever
   * the layout sets.
   */
  @NonNull
  public final ContentLoadingProgressBar vwLoader;

  private ItemSubmitTicketFileUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStart, @NonNull ImageView ivRemove, @NonNull TextView tvFileName,
      @NonNull ContentLoadingProgressBar vwLoader) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.ivRemove = ivRemove;
    this.tvFileName = tvFileName;
    this.vwLoader = vwLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitTicketFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitTicketFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false borrows parent's layout params. attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_submit_ticket_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitTicketFileUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is barrier_start, iv_remove, tv_file_name, vw_loader. If iv_remove and vw_loader are
    // both missing, the message names iv_remove, since the block exits at the first null.
    missingId: {
      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.vw_loader;
      ContentLoadingProgressBar vwLoader = ViewBindings.findChildViewById(rootView, id);
      if (vwLoader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, even after
      // all four lookups succeed.
      return new ItemSubmitTicketFileUploadBinding((ConstraintLayout) rootView, barrierStart,
          ivRemove, tvFileName, vwLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
