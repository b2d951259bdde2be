/*
 * Holds typed references to the views of the item_order_history_new layout, rooted at a CardView,
 * so callers can reach each child without looking it up themselves. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind on a view
 * they already have. bind looks up every required child by resource id in a fixed order and stops
 * at the first one that is absent, turning that id into a readable resource name for the
 * exception. Only when all lookups succeed does it build an instance, so every public field of a
 * returned binding is non-null and none can be reassigned afterward.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

/**
 * Implements ViewBinding, whose contract is getRoot; all other access goes through the public
 * final fields, which fix the view references at construction but leave the views themselves free
 * to change.
 */
public final class ItemOrderHistoryNewBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it receives to CardView, so binding any
   * view that is not a CardView fails with ClassCastException, and only after all child lookups
   * have passed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressPendingLabel;

  @NonNull
  public final TextView cancelOrderBtn;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryDetailsTitle;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryPhone;

  /**
   * Typed as ConstraintLayout rather than a generic ViewGroup, so constraint-specific calls are
   * available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout deliveryStatusContainer;

  @NonNull
  public final TextView deliveryTitleTv;

  @NonNull
  public final TextView deliveryValueTv;

  /**
   * Dividers such as this one are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View detailsDividerV;

  @NonNull
  public final FrameLayout expandedVg;

  @NonNull
  public final TextView extendedCareTitleTv;

  @NonNull
  public final TextView extendedCareValueTv;

  @NonNull
  public final TextView freightProtectionTitleTv;

  @NonNull
  public final TextView freightProtectionValueTv;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so changing
   * it overrides visibility set one by one on those member views.
   */
  @NonNull
  public final Group groupQffEligible;

  @NonNull
  public final ImageView invoiceChevron;

  @NonNull
  public final TextView itemOrderHistoryChangeAddressBtn;

  @NonNull
  public final View itemOrderHistoryShowDetailsDivider;

  @NonNull
  public final ImageView ivQffEligible;

  @NonNull
  public final TextView kfSavingsTv;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView; until the caller
   * supplies both, it shows no items.
   */
  @NonNull
  public final RecyclerView lineItemsRv;

  @NonNull
  public final TextView orderLoadingMessage;

  @NonNull
  public final TextView paidWithTv;

  @NonNull
  public final TextView paymentDetailsTitle;

  /**
   * A ComposeView renders nothing until content is set on it, and the binding sets none.
   */
  @NonNull
  public final ComposeView productFeedback;

  /**
   * Like lineItemsRv, this second list gets its adapter and layout manager only from the caller.
   */
  @NonNull
  public final RecyclerView productImagesRv;

  @NonNull
  public final View qffDividerV;

  @NonNull
  public final TextView showDetailsBtn;

  /**
   * ContentLoadingProgressBar waits briefly after show() before appearing and stays visible for a
   * minimum time once shown, so a hide() soon after show() can keep it from appearing at all.
   */
  @NonNull
  public final ContentLoadingProgressBar statusLoader;

  @NonNull
  public final TextView subtotalTitleTv;

  @NonNull
  public final TextView subtotalValueTv;

  @NonNull
  public final TextView taxTitleTv;

  @NonNull
  public final TextView taxValueTv;

  @NonNull
  public final TextView totalTitleTv;

  @NonNull
  public final TextView totalValueTv;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvDateCreatedTitle;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvQffEligible;

  @NonNull
  public final TextView tvQffTerms;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private, and within the class only bind calls it, after every lookup has returned non-null.
   * The argument order must match the call in bind exactly, because most parameters share the type
   * TextView and a swap would still compile.
   */
  private ItemOrderHistoryNewBinding(@NonNull CardView rootView,
      @NonNull TextView addressPendingLabel, @NonNull TextView cancelOrderBtn,
      @NonNull TextView deliveryAddress, @NonNull TextView deliveryDetailsTitle,
      @NonNull TextView deliveryName, @NonNull TextView deliveryPhone,
      @NonNull ConstraintLayout deliveryStatusContainer, @NonNull TextView deliveryTitleTv,
      @NonNull TextView deliveryValueTv, @NonNull View detailsDividerV,
      @NonNull FrameLayout expandedVg, @NonNull TextView extendedCareTitleTv,
      @NonNull TextView extendedCareValueTv, @NonNull TextView freightProtectionTitleTv,
      @NonNull TextView freightProtectionValueTv, @NonNull Group groupQffEligible,
      @NonNull ImageView invoiceChevron, @NonNull TextView itemOrderHistoryChangeAddressBtn,
      @NonNull View itemOrderHistoryShowDetailsDivider, @NonNull ImageView ivQffEligible,
      @NonNull TextView kfSavingsTv, @NonNull RecyclerView lineItemsRv,
      @NonNull TextView orderLoadingMessage, @NonNull TextView paidWithTv,
      @NonNull TextView paymentDetailsTitle, @NonNull ComposeView productFeedback,
      @NonNull RecyclerView productImagesRv, @NonNull View qffDividerV,
      @NonNull TextView showDetailsBtn, @NonNull ContentLoadingProgressBar statusLoader,
      @NonNull TextView subtotalTitleTv, @NonNull TextView subtotalValueTv,
      @NonNull TextView taxTitleTv, @NonNull TextView taxValueTv, @NonNull TextView totalTitleTv,
      @NonNull TextView totalValueTv, @NonNull TextView tvDateCreated,
      @NonNull TextView tvDateCreatedTitle, @NonNull TextView tvInvoice,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderTitle, @NonNull TextView tvQffEligible,
      @NonNull TextView tvQffTerms, @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalTitle) {
    // Keeps the exact CardView that bind received, so getRoot returns the view the children were
    // found under.
    this.rootView = rootView;
    this.addressPendingLabel = addressPendingLabel;
    this.cancelOrderBtn = cancelOrderBtn;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDetailsTitle = deliveryDetailsTitle;
    this.deliveryName = deliveryName;
    this.deliveryPhone = deliveryPhone;
    this.deliveryStatusContainer = deliveryStatusContainer;
    this.deliveryTitleTv = deliveryTitleTv;
    this.deliveryValueTv = deliveryValueTv;
    this.detailsDividerV = detailsDividerV;
    this.expandedVg = expandedVg;
    this.extendedCareTitleTv = extendedCareTitleTv;
    this.extendedCareValueTv = extendedCareValueTv;
    this.freightProtectionTitleTv = freightProtectionTitleTv;
    this.freightProtectionValueTv = freightProtectionValueTv;
    this.groupQffEligible = groupQffEligible;
    this.invoiceChevron = invoiceChevron;
    this.itemOrderHistoryChangeAddressBtn = itemOrderHistoryChangeAddressBtn;
    this.itemOrderHistoryShowDetailsDivider = itemOrderHistoryShowDetailsDivider;
    this.ivQffEligible = ivQffEligible;
    this.kfSavingsTv = kfSavingsTv;
    this.lineItemsRv = lineItemsRv;
    this.orderLoadingMessage = orderLoadingMessage;
    this.paidWithTv = paidWithTv;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.productFeedback = productFeedback;
    this.productImagesRv = productImagesRv;
    this.qffDividerV = qffDividerV;
    this.showDetailsBtn = showDetailsBtn;
    this.statusLoader = statusLoader;
    this.subtotalTitleTv = subtotalTitleTv;
    this.subtotalValueTv = subtotalValueTv;
    this.taxTitleTv = taxTitleTv;
    this.taxValueTv = taxValueTv;
    this.totalTitleTv = totalTitleTv;
    this.totalValueTv = totalValueTv;
    this.tvDateCreated = tvDateCreated;
    this.tvDateCreatedTitle = tvDateCreatedTitle;
    this.tvInvoice = tvInvoice;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderTitle = tvOrderTitle;
    this.tvQffEligible = tvQffEligible;
    this.tvQffTerms = tvQffTerms;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalTitle = tvTotalTitle;
  }

  /**
   * Returns the same CardView on every call; no view is created or looked up here.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the inflater has no parent to build layout params
   * for, and layout_* attributes on the root element are not applied to the returned view.
   */
  @NonNull
  public static ItemOrderHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ItemOrderHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets it build layout params
    // suited to that parent from the root's layout_* attributes, while the attach below stays
    // under this method's own control.
    View root = inflater.inflate(R.layout.item_order_history_new, parent, false);
    // When attachToParent is true, addView is called on parent, so a null parent here throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a child is missing the root stays added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every id looked up below, so a layout inflated elsewhere can
   * be bound without inflating again.
   */
  @NonNull
  public static ItemOrderHistoryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: each null check breaks out to the
    // code after the block, while the success path returns from inside it, so that code runs only
    // when a view is missing.
    missingId: {
      id = R.id.address_pending_label;
      // findChildViewById returns a generic type that is cast at this assignment, so a view found
      // under the right id but of another class throws ClassCastException here rather than the
      // missing-view exception below.
      TextView addressPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressPendingLabel == null) {
        // Breaking here leaves id set to R.id.address_pending_label, which is the id the exception
        // then reports.
        break missingId;
      }

      id = R.id.cancel_order_btn;
      TextView cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_details_title;
      TextView deliveryDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsTitle == null) {
        break missingId;
      }

      // Worked case: if both delivery_name and tax_title_tv are absent, this lookup runs first and
      // breaks, so id still holds R.id.delivery_name, the tax lookup never runs, and only
      // delivery_name is named in the message.
      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.delivery_status_container;
      // As with the TextViews, the declared type decides the cast, so this id must resolve to a
      // ConstraintLayout or a subclass of it.
      ConstraintLayout deliveryStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusContainer == null) {
        break missingId;
      }

      id = R.id.delivery_title_tv;
      TextView deliveryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTv == null) {
        break missingId;
      }

      id = R.id.delivery_value_tv;
      TextView deliveryValueTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValueTv == null) {
        break missingId;
      }

      id = R.id.details_divider_v;
      View detailsDividerV = ViewBindings.findChildViewById(rootView, id);
      if (detailsDividerV == null) {
        break missingId;
      }

      id = R.id.expanded_vg;
      FrameLayout expandedVg = ViewBindings.findChildViewById(rootView, id);
      if (expandedVg == null) {
        break missingId;
      }

      id = R.id.extended_care_title_tv;
      TextView extendedCareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedCareTitleTv == null) {
        break missingId;
      }

      id = R.id.extended_care_value_tv;
      TextView extendedCareValueTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedCareValueTv == null) {
        break missingId;
      }

      id = R.id.freight_protection_title_tv;
      TextView freightProtectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freightProtectionTitleTv == null) {
        break missingId;
      }

      id = R.id.freight_protection_value_tv;
      TextView freightProtectionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (freightProtectionValueTv == null) {
        break missingId;
      }

      id = R.id.group_qff_eligible;
      // A Group is itself a View, so it is found and null-checked in the same way as the visible
      // children.
      Group groupQffEligible = ViewBindings.findChildViewById(rootView, id);
      if (groupQffEligible == null) {
        break missingId;
      }

      id = R.id.invoice_chevron;
      ImageView invoiceChevron = ViewBindings.findChildViewById(rootView, id);
      if (invoiceChevron == null) {
        break missingId;
      }

      id = R.id.item_order_history_change_address_btn;
      TextView itemOrderHistoryChangeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryChangeAddressBtn == null) {
        break missingId;
      }

      id = R.id.item_order_history_show_details_divider;
      View itemOrderHistoryShowDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryShowDetailsDivider == null) {
        break missingId;
      }

      id = R.id.iv_qff_eligible;
      ImageView ivQffEligible = ViewBindings.findChildViewById(rootView, id);
      if (ivQffEligible == null) {
        break missingId;
      }

      id = R.id.kf_savings_tv;
      TextView kfSavingsTv = ViewBindings.findChildViewById(rootView, id);
      if (kfSavingsTv == null) {
        break missingId;
      }

      id = R.id.line_items_rv;
      RecyclerView lineItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsRv == null) {
        break missingId;
      }

      id = R.id.order_loading_message;
      TextView orderLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderLoadingMessage == null) {
        break missingId;
      }

      id = R.id.paid_with_tv;
      TextView paidWithTv = ViewBindings.findChildViewById(rootView, id);
      if (paidWithTv == null) {
        break missingId;
      }

      id = R.id.payment_details_title;
      TextView paymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.product_feedback;
      // The lookup treats the ComposeView like any other view; nothing about its content is
      // checked or set.
      ComposeView productFeedback = ViewBindings.findChildViewById(rootView, id);
      if (productFeedback == null) {
        break missingId;
      }

      id = R.id.product_images_rv;
      RecyclerView productImagesRv = ViewBindings.findChildViewById(rootView, id);
      if (productImagesRv == null) {
        break missingId;
      }

      id = R.id.qff_divider_v;
      View qffDividerV = ViewBindings.findChildViewById(rootView, id);
      if (qffDividerV == null) {
        break missingId;
      }

      id = R.id.show_details_btn;
      TextView showDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsBtn == null) {
        break missingId;
      }

      id = R.id.status_loader;
      ContentLoadingProgressBar statusLoader = ViewBindings.findChildViewById(rootView, id);
      if (statusLoader == null) {
        break missingId;
      }

      id = R.id.subtotal_title_tv;
      TextView subtotalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTitleTv == null) {
        break missingId;
      }

      id = R.id.subtotal_value_tv;
      TextView subtotalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValueTv == null) {
        break missingId;
      }

      id = R.id.tax_title_tv;
      TextView taxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taxTitleTv == null) {
        break missingId;
      }

      id = R.id.tax_value_tv;
      TextView taxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (taxValueTv == null) {
        break missingId;
      }

      id = R.id.total_title_tv;
      TextView totalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTv == null) {
        break missingId;
      }

      id = R.id.total_value_tv;
      TextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      id = R.id.tv_date_created;
      TextView tvDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreated == null) {
        break missingId;
      }

      id = R.id.tv_date_created_title;
      TextView tvDateCreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_qff_eligible;
      TextView tvQffEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvQffEligible == null) {
        break missingId;
      }

      id = R.id.tv_qff_terms;
      TextView tvQffTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvQffTerms == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 45 children were found under rootView.
      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups, so a root that is not a CardView but
      // holds every child still fails, with ClassCastException instead of NullPointerException.
      return new ItemOrderHistoryNewBinding((CardView) rootView, addressPendingLabel,
          cancelOrderBtn, deliveryAddress, deliveryDetailsTitle, deliveryName, deliveryPhone,
          deliveryStatusContainer, deliveryTitleTv, deliveryValueTv, detailsDividerV, expandedVg,
          extendedCareTitleTv, extendedCareValueTv, freightProtectionTitleTv,
          freightProtectionValueTv, groupQffEligible, invoiceChevron, itemOrderHistoryChangeAddressBtn,
          itemOrderHistoryShowDetailsDivider, ivQffEligible, kfSavingsTv, lineItemsRv,
          orderLoadingMessage, paidWithTv, paymentDetailsTitle, productFeedback, productImagesRv,
          qffDividerV, showDetailsBtn, statusLoader, subtotalTitleTv, subtotalValueTv, taxTitleTv,
          taxValueTv, totalTitleTv, totalValueTv, tvDateCreated, tvDateCreatedTitle, tvInvoice,
          tvOrderCode, tvOrderTitle, tvQffEligible, tvQffTerms, tvTotalPrice, tvTotalTitle);
    }
    // Reached only through a break, with id holding the first missing lookup; getResourceName
    // turns it into the package:type/entry form, such as a name ending in :id/delivery_name, which
    // points to the child that must be added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing required child reaches callers as that
    // exception type, with a message carrying the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
