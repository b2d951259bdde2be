/*
 * Binds the views of the fragment_track_item layout into one object with a typed, non-null field
 * for each required view. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or pass an already inflated root straight to bind. bind looks each
 * view up by id under the root in a fixed order and stops at the first absent one by throwing an
 * exception that names its id. The loader entry is a nested binding built from an included layout,
 * and the root stays private behind getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentTrackItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included loading layout rather than a plain view, so that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final ViewLoadingScreenBinding fragmentTrackItemLoader;

  @NonNull
  public final MelnolorToolbar fragmentTrackItemToolbar;

  @NonNull
  public final ImageView ivCourierImage;

  @NonNull
  public final RecyclerView rvCheckpoints;

  @NonNull
  public final NestedScrollView scrollingContainer;

  /**
   * A ConstraintLayout helper that sits in the view tree and is found by id like any other view,
   * though it draws nothing itself.
   */
  @NonNull
  public final Group scrollingGroup;

  @NonNull
  public final Barrier trackItemBarrier;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvManageDelivery;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final View vwHeaderSeparator;

  /**
   * Private, so bind, which has already checked every lookup, is the only way to build an
   * instance.
   */
  private FragmentTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingScreenBinding fragmentTrackItemLoader,
      @NonNull MelnolorToolbar fragmentTrackItemToolbar, @NonNull ImageView ivCourierImage,
      @NonNull RecyclerView rvCheckpoints, @NonNull NestedScrollView scrollingContainer,
      @NonNull Group scrollingGroup, @NonNull Barrier trackItemBarrier,
      @NonNull TextView tvCourierName, @NonNull TextView tvEmpty,
      @NonNull TextView tvManageDelivery, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvTrackingNumber, @NonNull View vwHeaderSeparator) {
    this.rootView = rootView;
    this.fragmentTrackItemLoader = fragmentTrackItemLoader;
    this.fragmentTrackItemToolbar = fragmentTrackItemToolbar;
    this.ivCourierImage = ivCourierImage;
    this.rvCheckpoints = rvCheckpoints;
    this.scrollingContainer = scrollingContainer;
    this.scrollingGroup = scrollingGroup;
    this.trackItemBarrier = trackItemBarrier;
    this.tvCourierName = tvCourierName;
    this.tvEmpty = tvEmpty;
    this.tvManageDelivery = tvManageDelivery;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTrackingNumber = tvTrackingNumber;
    this.vwHeaderSeparator = vwHeaderSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach leaves the returned root detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params for that parent,
    // and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_track_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the failed lookup. For example, if only rv_checkpoints is
    // absent, the first three lookups pass, id is left at R.id.rv_checkpoints, and the message
    // names it. Since lookups run in this order, only the first missing view is ever reported.
    missingId: {
      id = R.id.fragment_track_item_loader;
      // The helper searches the root's child views for the id and yields null when nothing
      // matches.
      View fragmentTrackItemLoader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackItemLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // layout is reported from there first.
      ViewLoadingScreenBinding binding_fragmentTrackItemLoader = ViewLoadingScreenBinding.bind(fragmentTrackItemLoader);

      id = R.id.fragment_track_item_toolbar;
      MelnolorToolbar fragmentTrackItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackItemToolbar == null) {
        break missingId;
      }

      id = R.id.iv_courier_image;
      ImageView ivCourierImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourierImage == null) {
        break missingId;
      }

      id = R.id.rv_checkpoints;
      RecyclerView rvCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckpoints == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.scrolling_group;
      Group scrollingGroup = ViewBindings.findChildViewById(rootView, id);
      if (scrollingGroup == null) {
        break missingId;
      }

      id = R.id.track_item_barrier;
      Barrier trackItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (trackItemBarrier == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_manage_delivery;
      TextView tvManageDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDelivery == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = R.id.vw_header_separator;
      View vwHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vwHeaderSeparator == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentTrackItemBinding((ConstraintLayout) rootView,
          binding_fragmentTrackItemLoader, fragmentTrackItemToolbar, ivCourierImage, rvCheckpoints,
          scrollingContainer, scrollingGroup, trackItemBarrier, tvCourierName, tvEmpty,
          tvManageDelivery, tvMoreInfo, tvTrackingNumber, vwHeaderSeparator);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
