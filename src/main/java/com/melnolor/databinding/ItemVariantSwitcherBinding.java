/*
 * Binds item_variant_switcher: a ConstraintLayout root with one ImageView, two TextViews and two
 * LinearLayouts. inflate creates the tree and passes its root to bind. bind resolves the five ids
 * in a fixed order and returns a binding holding them all, or throws with the resource name of the
 * first one it cannot find. The public fields stay fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

public final class ItemVariantSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectVariantSwitcherArrow;

  /**
   * R.id constants are case-sensitive, so the layout must declare select_variant_switcher_IVS and
   * select_variant_switcher_Title with exactly this casing for these lookups to succeed.
   */
  @NonNull
  public final TextView selectVariantSwitcherIVS;

  @NonNull
  public final TextView selectVariantSwitcherTitle;

  /**
   * Both LinearLayouts are required: a layout lacking either makes bind throw rather than leave
   * the field null.
   */
  @NonNull
  public final LinearLayout sizeChartLayout;

  @NonNull
  public final LinearLayout variantSwitcherLayout;

  private ItemVariantSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectVariantSwitcherArrow, @NonNull TextView selectVariantSwitcherIVS,
      @NonNull TextView selectVariantSwitcherTitle, @NonNull LinearLayout sizeChartLayout,
      @NonNull LinearLayout variantSwitcherLayout) {
    this.rootView = rootView;
    this.selectVariantSwitcherArrow = selectVariantSwitcherArrow;
    this.selectVariantSwitcherIVS = selectVariantSwitcherIVS;
    this.selectVariantSwitcherTitle = selectVariantSwitcherTitle;
    this.sizeChartLayout = sizeChartLayout;
    this.variantSwitcherLayout = variantSwitcherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view is added to it just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_variant_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantSwitcherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go arrow, IVS, Title, size_chart_layout, variant_switcher_layout. id is overwritten
    // before each, so after a break it names the one that returned null. For example, a missing
    // size_chart_layout is reported even if variant_switcher_layout is also absent.
    missingId: {
      id = R.id.select_variant_switcher_arrow;
      ImageView selectVariantSwitcherArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectVariantSwitcherArrow == null) {
        break missingId;
      }

      id = R.id.select_variant_switcher_IVS;
      TextView selectVariantSwitcherIVS = ViewBindings.findChildViewById(rootView, id);
      if (selectVariantSwitcherIVS == null) {
        break missingId;
      }

      id = R.id.select_variant_switcher_Title;
      TextView selectVariantSwitcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectVariantSwitcherTitle == null) {
        break missingId;
      }

      id = R.id.size_chart_layout;
      LinearLayout sizeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartLayout == null) {
        break missingId;
      }

      id = R.id.variant_switcher_layout;
      LinearLayout variantSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantSwitcherLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemVariantSwitcherBinding((ConstraintLayout) rootView,
          selectVariantSwitcherArrow, selectVariantSwitcherIVS, selectVariantSwitcherTitle,
          sizeChartLayout, variantSwitcherLayout);
    }
    // The id is converted to its full resource name so the exception shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
