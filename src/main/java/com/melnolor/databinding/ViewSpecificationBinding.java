/*
 * Binds a specification row layout: a LinearLayout root and two text views for a facet name and
 * value. inflate creates the view tree, attaching it when asked, and bind resolves the children by
 * ID. The root is also exposed as fragmentProductSpecificationsListView, so that field and getRoot
 * return the same view. A missing child ends in a NullPointerException naming its resource.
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

public final class ViewSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentProductSpecificationsListView;

  @NonNull
  public final TextView specificationFacetName;

  @NonNull
  public final TextView specificationFacetValue;

  private ViewSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentProductSpecificationsListView,
      @NonNull TextView specificationFacetName, @NonNull TextView specificationFacetValue) {
    this.rootView = rootView;
    this.fragmentProductSpecificationsListView = fragmentProductSpecificationsListView;
    this.specificationFacetName = specificationFacetName;
    this.specificationFacetValue = specificationFacetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is assigned; the root is taken directly because child lookups
      // do not search the root itself.
      LinearLayout fragmentProductSpecificationsListView = (LinearLayout) rootView;

      id = R.id.specification_facet_name;
      TextView specificationFacetName = ViewBindings.findChildViewById(rootView, id);
      if (specificationFacetName == null) {
        break missingId;
      }

      id = R.id.specification_facet_value;
      TextView specificationFacetValue = ViewBindings.findChildViewById(rootView, id);
      if (specificationFacetValue == null) {
        break missingId;
      }

      return new ViewSpecificationBinding((LinearLayout) rootView,
          fragmentProductSpecificationsListView, specificationFacetName, specificationFacetValue);
    }
    // id holds the ID searched last, which is the facet name's if both text views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
