/*
 * Binds a form layout whose root is a LinearLayout: a toolbar, an item summary (image, name,
 * price, seller line), a message field with title, info and error texts, an attachment list, a
 * submit button and a loader. Callers use inflate, or bind on an existing view, and get back an
 * object whose twenty child fields are typed references into that tree. bind fills them in a fixed
 * order and fails with the first missing ID. The fields are final and set once, so the binding
 * stays tied to the view tree it was built from.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;
import com.melnolor.views.MelnolorToolbar;

public final class FragmentSubmitTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references; it draws
   * nothing, and code mostly reads or adjusts its referenced IDs.
   */
  @NonNull
  public final Barrier barrierItemInfo;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final NestedScrollView containerScrollingContent;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final MelnolorToolbar fragmentSubmitTicketToolbar;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupInputState;

  @NonNull
  public final View itemInfoSeparator;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final TextView tvAttachmentLabel;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvMarketplaceSoldBy;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Calls to show() and hide() on this bar are delayed, so very short loads don't make it flash on
   * and off.
   */
  @NonNull
  public final ContentLoadingProgressBar vwLoader;

  /**
   * Private and purely positional: bind must pass the twenty-one views in exactly this order, and
   * swapping two TextViews would still compile but bind each field to the other's view.
   */
  private FragmentSubmitTicketBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierItemInfo, @NonNull Button btnSubmit,
      @NonNull NestedScrollView containerScrollingContent, @NonNull EditText etMessage,
      @NonNull MelnolorToolbar fragmentSubmitTicketToolbar, @NonNull Group groupInputState,
      @NonNull View itemInfoSeparator, @NonNull ImageView ivItemImage,
      @NonNull RecyclerView rvAttachments, @NonNull TextView tvAttachmentLabel,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvMarketplaceSoldBy,
      @NonNull TextView tvMessageError, @NonNull TextView tvMessageInfo,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvOffline, @NonNull TextView tvSubtitle,
      @NonNull ContentLoadingProgressBar vwLoader) {
    this.rootView = rootView;
    this.barrierItemInfo = barrierItemInfo;
    this.btnSubmit = btnSubmit;
    this.containerScrollingContent = containerScrollingContent;
    this.etMessage = etMessage;
    this.fragmentSubmitTicketToolbar = fragmentSubmitTicketToolbar;
    this.groupInputState = groupInputState;
    this.itemInfoSeparator = itemInfoSeparator;
    this.ivItemImage = ivItemImage;
    this.rvAttachments = rvAttachments;
    this.tvAttachmentLabel = tvAttachmentLabel;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvMarketplaceSoldBy = tvMarketplaceSoldBy;
    this.tvMessageError = tvMessageError;
    this.tvMessageInfo = tvMessageInfo;
    this.tvMessageTitle = tvMessageTitle;
    this.tvOffline = tvOffline;
    this.tvSubtitle = tvSubtitle;
    this.vwLoader = vwLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation. Attaching is done
    // separately so that inflate returns the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_submit_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitTicketBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. If barrier_item_info is found but btn_submit is not, the
    // break leaves id at R.id.btn_submit, the message names that ID, and the later lookups never
    // run.
    int id;
    missingId: {
      id = R.id.barrier_item_info;
      Barrier barrierItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierItemInfo == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_scrolling_content;
      NestedScrollView containerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingContent == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fragment_submit_ticket_toolbar;
      // The field type is the app's MelnolorToolbar, so the layout must use that class for this ID,
      // not a stock toolbar.
      MelnolorToolbar fragmentSubmitTicketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubmitTicketToolbar == null) {
        break missingId;
      }

      id = R.id.group_input_state;
      Group groupInputState = ViewBindings.findChildViewById(rootView, id);
      if (groupInputState == null) {
        break missingId;
      }

      id = R.id.item_info_separator;
      // Declared as a plain View, so any view class with this ID passes. For the other lookups the
      // cast to the declared type happens at the assignment, so a view of the wrong class throws
      // ClassCastException there instead of taking the missing-ID path.
      View itemInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSeparator == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.tv_attachment_label;
      TextView tvAttachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_marketplace_sold_by;
      TextView tvMarketplaceSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplaceSoldBy == null) {
        break missingId;
      }

      id = R.id.tv_message_error;
      TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tv_message_info;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.vw_loader;
      ContentLoadingProgressBar vwLoader = ViewBindings.findChildViewById(rootView, id);
      if (vwLoader == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast then requires the root to
      // be a LinearLayout, matching getRoot's return type.
      return new FragmentSubmitTicketBinding((LinearLayout) rootView, barrierItemInfo, btnSubmit,
          containerScrollingContent, etMessage, fragmentSubmitTicketToolbar, groupInputState,
          itemInfoSeparator, ivItemImage, rvAttachments, tvAttachmentLabel, tvAttachmentTitle,
          tvItemName, tvItemPrice, tvMarketplaceSoldBy, tvMessageError, tvMessageInfo,
          tvMessageTitle, tvOffline, tvSubtitle, vwLoader);
    }
    // Turns the numeric ID into its resource name, using the resources of the root's context, so
    // the NullPointerException message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
