/*
 * Binds item_shipment_checkpoint: a ConstraintLayout row with a Guideline, an ImageView, three
 * TextViews and four plain Views. inflate creates the tree, and bind fetches all nine children by
 * id, each of them required. The binding is built only when every lookup succeeds; otherwise bind
 * throws naming the first absent id. All fields are final, so a binding keeps referring to the
 * views found at bind time.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ItemShipmentCheckpointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up and held like any other child, so the layout must contain it or
   * bind fails.
   */
  @NonNull
  public final Guideline guidelineCheckpointLine;

  @NonNull
  public final ImageView ivShipmentTrackingIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  /**
   * These four fields are typed as plain View, so callers get only View methods on them without a
   * cast.
   */
  @NonNull
  public final View vwCheckpointLineBottom;

  @NonNull
  public final View vwCheckpointLineMiddle;

  @NonNull
  public final View vwCheckpointLineTop;

  @NonNull
  public final View vwIconAnchor;

  private ItemShipmentCheckpointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCheckpointLine, @NonNull ImageView ivShipmentTrackingIcon,
      @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvMessage,
      @NonNull View vwCheckpointLineBottom, @NonNull View vwCheckpointLineMiddle,
      @NonNull View vwCheckpointLineTop, @NonNull View vwIconAnchor) {
    this.rootView = rootView;
    this.guidelineCheckpointLine = guidelineCheckpointLine;
    this.ivShipmentTrackingIcon = ivShipmentTrackingIcon;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.vwCheckpointLineBottom = vwCheckpointLineBottom;
    this.vwCheckpointLineMiddle = vwCheckpointLineMiddle;
    this.vwCheckpointLineTop = vwCheckpointLineTop;
    this.vwIconAnchor = vwIconAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentCheckpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentCheckpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout params; the view joins parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.item_shipment_checkpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentCheckpointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Nine lookups run in field order, and id is reassigned before each one, so after a break it
    // holds the one that failed. For example, if vw_checkpoint_line_middle is missing, the first
    // six lookups succeed, the seventh returns null, and the message names
    // vw_checkpoint_line_middle.
    missingId: {
      id = R.id.guideline_checkpoint_line;
      Guideline guidelineCheckpointLine = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCheckpointLine == null) {
        break missingId;
      }

      id = R.id.iv_shipment_tracking_icon;
      ImageView ivShipmentTrackingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShipmentTrackingIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vw_checkpoint_line_bottom;
      View vwCheckpointLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwCheckpointLineBottom == null) {
        break missingId;
      }

      id = R.id.vw_checkpoint_line_middle;
      View vwCheckpointLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vwCheckpointLineMiddle == null) {
        break missingId;
      }

      id = R.id.vw_checkpoint_line_top;
      View vwCheckpointLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vwCheckpointLineTop == null) {
        break missingId;
      }

      id = R.id.vw_icon_anchor;
      View vwIconAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vwIconAnchor == null) {
        break missingId;
      }

      // This line is reached only after all nine views are non-null, which is what backs the
      // NonNull fields. A non-ConstraintLayout root still fails on the cast.
      return new ItemShipmentCheckpointBinding((ConstraintLayout) rootView,
          guidelineCheckpointLine, ivShipmentTrackingIcon, tvDate, tvLocation, tvMessage,
          vwCheckpointLineBottom, vwCheckpointLineMiddle, vwCheckpointLineTop, vwIconAnchor);
    }
    // The resource name comes from whichever id the block broke out on, never from one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
