/*
 * Binds the fragment_wish_list layout into an object that exposes its error text, placeholder
 * text, toolbar, loader and list as non-null fields. The loader is an included layout, so bind
 * wraps the view it finds in its own ViewLoadingScreenBinding instead of storing the view. inflate
 * creates the tree and hands it to bind, which checks each id in a fixed order and throws an
 * exception naming the first id that is absent.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final MelnolorToolbar toolbar;

  /**
   * A nested binding for the included loading layout, not a view; that layout's root and children
   * are reached through it.
   */
  @NonNull
  public final ViewLoadingScreenBinding vwLoader;

  @NonNull
  public final RecyclerView wishlistRecyclerView;

  private FragmentWishListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTextView, @NonNull TextView placeholderTextView,
      @NonNull MelnolorToolbar toolbar, @NonNull ViewLoadingScreenBinding vwLoader,
      @NonNull RecyclerView wishlistRecyclerView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.placeholderTextView = placeholderTextView;
    this.toolbar = toolbar;
    this.vwLoader = vwLoader;
    this.wishlistRecyclerView = wishlistRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is left to the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this block leaves id at the failed lookup, and the error message below is
    // built from it.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      TextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MelnolorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vw_loader;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View vwLoader = ViewBindings.findChildViewById(rootView, id);
      if (vwLoader == null) {
        break missingId;
      }
      // This runs before the list lookup, so a problem inside the loader layout surfaces before a
      // missing wishlistRecyclerView would.
      ViewLoadingScreenBinding binding_vwLoader = ViewLoadingScreenBinding.bind(vwLoader);

      id = R.id.wishlistRecyclerView;
      RecyclerView wishlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentWishListBinding((LinearLayout) rootView, errorTextView, placeholderTextView,
          toolbar, binding_vwLoader, wishlistRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
