/*
 * Binds a confirmation layout whose root is a LinearLayout: a toolbar, a ScrollView, an image and
 * header and body texts. Callers inflate it or bind an existing view. bind resolves the five
 * children in order and constructs the binding only when all exist. Otherwise it throws with the
 * name of the first ID not found, so a returned binding has every field set.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentSubmitTicketSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView containerScrollingContent;

  @NonNull
  public final MelnolorToolbar fragmentSubmitTicketSuccessToolbar;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvSuccessHeader;

  @NonNull
  public final TextView tvSuccessText;

  private FragmentSubmitTicketSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView containerScrollingContent,
      @NonNull MelnolorToolbar fragmentSubmitTicketSuccessToolbar, @NonNull ImageView ivSuccess,
      @NonNull TextView tvSuccessHeader, @NonNull TextView tvSuccessText) {
    this.rootView = rootView;
    this.containerScrollingContent = containerScrollingContent;
    this.fragmentSubmitTicketSuccessToolbar = fragmentSubmitTicketSuccessToolbar;
    this.ivSuccess = ivSuccess;
    this.tvSuccessHeader = tvSuccessHeader;
    this.tvSuccessText = tvSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; when attachToParent is true
    // it is added to the parent on the next line instead.
    View root = inflater.inflate(R.layout.fragment_submit_ticket_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitTicketSuccessBinding bind(@NonNull View rootView) {
    // id always holds the ID just looked up. For example, if the toolbar lookup fails, the throw
    // below reports fragment_submit_ticket_success_toolbar.
    int id;
    missingId: {
      id = R.id.container_scrolling_content;
      // The ID container_scrolling_content is the same one another layout uses for a
      // NestedScrollView. The lookup is confined to this root, so here the view there must be a
      // ScrollView or a subclass of it, or the assignment throws ClassCastException.
      ScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.fragment_submit_ticket_success_toolbar;
      MelnolorToolbar fragmentSubmitTicketSuccessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubmitTicketSuccessToolbar == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_header;
      TextView tvSuccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessHeader == null) {
        break missingId;
      }

      id = R.id.tv_success_text;
      TextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have succeeded.
      return new FragmentSubmitTicketSuccessBinding((LinearLayout) rootView,
          containerScrollingContent, fragmentSubmitTicketSuccessToolbar, ivSuccess,
          tvSuccessHeader, tvSuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
