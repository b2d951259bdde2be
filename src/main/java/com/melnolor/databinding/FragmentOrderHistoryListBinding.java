/*
 * Builds a typed holder for the order-history list layout, which has a list, a load-more progress
 * bar, an empty-state scroll container with a start-shopping button, an offline text, a toolbar
 * and a loader. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves each child by ID in a fixed order, then wraps the included loader and constructs the
 * holder. A missing child raises an exception that names its ID, so a returned instance has every
 * field set.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

/**
 * Holds the views of fragment_order_history_list. vwAppBar is a MelnolorToolbar here, unlike the
 * AppBarLayout field of the same name in other screens, and vwLoader is a nested binding for an
 * included layout.
 */
public final class FragmentOrderHistoryListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot for installing the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartShopping;

  /**
   * A ContentLoadingProgressBar rather than a plain ProgressBar, so its own show and hide methods
   * are available alongside the standard view ones.
   */
  @NonNull
  public final ContentLoadingProgressBar progressLoadMoreOrders;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final ScrollView svContainerEmpty;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final MelnolorToolbar vwAppBar;

  @NonNull
  public final ViewLoadingScreenBinding vwLoader;

  /**
   * Private; only bind creates instances, after confirming each view exists.
   */
  private FragmentOrderHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartShopping,
      @NonNull ContentLoadingProgressBar progressLoadMoreOrders,
      @NonNull RecyclerView rvOrderHistory, @NonNull ScrollView svContainerEmpty,
      @NonNull TextView tvOffline, @NonNull MelnolorToolbar vwAppBar,
      @NonNull ViewLoadingScreenBinding vwLoader) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.progressLoadMoreOrders = progressLoadMoreOrders;
    this.rvOrderHistory = rvOrderHistory;
    this.svContainerEmpty = svContainerEmpty;
    this.tvOffline = tvOffline;
    this.vwAppBar = vwAppBar;
    this.vwLoader = vwLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root instead of the parent, which is
    // what bind needs; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_order_history_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so a break leaves id pointing at the first absent view. For
    // example, if rv_order_history is missing, the message names it and sv_container_empty is
    // never looked up.
    missingId: {
      id = R.id.btn_start_shopping;
      Button btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.progress_load_more_orders;
      ContentLoadingProgressBar progressLoadMoreOrders = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMoreOrders == null) {
        break missingId;
      }

      id = R.id.rv_order_history;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.sv_container_empty;
      ScrollView svContainerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (svContainerEmpty == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.vw_app_bar;
      MelnolorToolbar vwAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vwAppBar == null) {
        break missingId;
      }

      id = R.id.vw_loader;
      // Finds the included layout's top view by its include ID, typed as View until it is wrapped
      // below.
      View vwLoader = ViewBindings.findChildViewById(rootView, id);
      if (vwLoader == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ViewLoadingScreenBinding.bind always receives an
      // existing view.
      ViewLoadingScreenBinding binding_vwLoader = ViewLoadingScreenBinding.bind(vwLoader);

      // Reached only when every lookup succeeded; the cast requires the layout's top view to be a
      // LinearLayout.
      return new FragmentOrderHistoryListBinding((LinearLayout) rootView, btnStartShopping,
          progressLoadMoreOrders, rvOrderHistory, svContainerEmpty, tvOffline, vwAppBar,
          binding_vwLoader);
    }
    // Converts the numeric ID to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
