/*
 * Wraps the inflated activity_main layout. It holds the root ConstraintLayout, a bottom navigation
 * bar, a navigation host container, a logo layout and a nested loading-screen binding. Callers can
 * inflate the layout through either inflate overload or pass an already inflated view to bind.
 * Both routes end in bind, which looks up each required view by id and only then calls the private
 * constructor. A missing view stops construction with a NullPointerException that names the absent
 * id, so an instance never holds a null field.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melnolor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Holds the binding of the included loading screen, built from the child found under
   * R.id.loadingView, rather than a view.
   */
  @NonNull
  public final ViewLoadingScreenBinding loadingView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RelativeLayout vLogoLoading;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ViewLoadingScreenBinding loadingView, @NonNull FragmentContainerView navHostFragment,
      @NonNull RelativeLayout vLogoLoading) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.loadingView = loadingView;
    this.navHostFragment = navHostFragment;
    this.vLogoLoading = vLogoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and false keeps the root
    // unattached so attaching happens below by hand. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, so any views it requires are checked within the
      // included layout.
      ViewLoadingScreenBinding binding_loadingView = ViewLoadingScreenBinding.bind(loadingView);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.vLogoLoading;
      RelativeLayout vLogoLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLogoLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          binding_loadingView, navHostFragment, vLogoLoading);
    }
    // Lookups run in field order and id is overwritten before each one, so it names the first
    // absent view. For example, with the navigation bar found but loadingView missing, id is
    // R.id.loadingView and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
