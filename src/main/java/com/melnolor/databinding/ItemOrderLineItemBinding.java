/*
 * Gives typed access to the child views of the item_order_line_item layout, with one final field
 * per view plus the ConstraintLayout root. Callers can inflate the layout through either inflate
 * overload, both of which end in bind, or they can pass an already inflated root straight to bind.
 * bind looks up all 46 child ids one after another. It calls the private constructor only once
 * every lookup has succeeded, so an existing binding never holds a null view. The first absent id
 * stops the lookups, and bind reports it by resource name in a NullPointerException.
 */
package com.melnolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnolor.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once and
 * points at a view found beneath the root that getRoot returns.
 */
public final class ItemOrderLineItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bar, number circle, number text, description and tappable area fields each come as sets
   * named One to Four, while the parallelogram fields come only as One to Three. Each is looked up
   * on its own, and none is derived from another.
   */
  @NonNull
  public final View barFour;

  @NonNull
  public final View barOne;

  @NonNull
  public final View barThree;

  @NonNull
  public final View barTwo;

  /**
   * Typed as plain View, like the bars, dividers, parallelograms and tappable areas, so only View
   * methods are available on it without a further cast.
   */
  @NonNull
  public final View buttonPadding;

  /**
   * Typed as a TextView although its name pairs it with the ImageView deliveredMessageCircle. bind
   * casts each lookup to the type declared here, so if the widget changes in the layout, this type
   * must change with it.
   */
  @NonNull
  public final TextView deliveredMessageCheckmark;

  @NonNull
  public final ImageView deliveredMessageCircle;

  @NonNull
  public final TextView deliveredMessageTv;

  /**
   * Declared as a MotionLayout, so the view with id delivery_progress_bar must be a MotionLayout
   * or a subclass of it. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MotionLayout deliveryProgressBar;

  @NonNull
  public final TextView deliveryStatusTv;

  @NonNull
  public final TextView descriptionFour;

  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView descriptionThree;

  @NonNull
  public final TextView descriptionTwo;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references.
   * It shows no content of its own, but it still needs an id here to be found.
   */
  @NonNull
  public final Barrier detailsBarrier;

  @NonNull
  public final View dividerV;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree. Nothing in this class sets
   * that content; the binding only holds the reference.
   */
  @NonNull
  public final ComposeView expandedProductFeedback;

  @NonNull
  public final TextView invoiceActionButton;

  @NonNull
  public final View invoiceActionDivider;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final ImageView numberFourCircle;

  @NonNull
  public final TextView numberFourText;

  @NonNull
  public final ImageView numberOneCircle;

  @NonNull
  public final TextView numberOneText;

  @NonNull
  public final ImageView numberThreeCircle;

  @NonNull
  public final TextView numberThreeText;

  @NonNull
  public final ImageView numberTwoCircle;

  @NonNull
  public final TextView numberTwoText;

  @NonNull
  public final View parallelogramOne;

  @NonNull
  public final View parallelogramThree;

  @NonNull
  public final View parallelogramTwo;

  @NonNull
  public final View priceDividerV;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView soldByTv;

  @NonNull
  public final TextView supportActionButton;

  @NonNull
  public final View supportActionDivider;

  @NonNull
  public final View tappableAreaFour;

  @NonNull
  public final View tappableAreaOne;

  @NonNull
  public final View tappableAreaThree;

  @NonNull
  public final View tappableAreaTwo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView trackItemButton;

  @NonNull
  public final View trackItemDivider;

  @NonNull
  public final TextView userManualActionButton;

  @NonNull
  public final View userManualActionDivider;

  /**
   * Stores what it is given without any checks, relying on bind to pass 46 non-null views and a
   * root already cast to ConstraintLayout. Many parameters share a type, so a swapped pair would
   * still compile. The parameter order must therefore match the argument order in bind's
   * constructor call exactly.
   */
  private ItemOrderLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull View barFour,
      @NonNull View barOne, @NonNull View barThree, @NonNull View barTwo,
      @NonNull View buttonPadding, @NonNull TextView deliveredMessageCheckmark,
      @NonNull ImageView deliveredMessageCircle, @NonNull TextView deliveredMessageTv,
      @NonNull MotionLayout deliveryProgressBar, @NonNull TextView deliveryStatusTv,
      @NonNull TextView descriptionFour, @NonNull TextView descriptionOne,
      @NonNull TextView descriptionThree, @NonNull TextView descriptionTwo,
      @NonNull Barrier detailsBarrier, @NonNull View dividerV,
      @NonNull ComposeView expandedProductFeedback, @NonNull TextView invoiceActionButton,
      @NonNull View invoiceActionDivider, @NonNull ImageView itemIv,
      @NonNull ImageView numberFourCircle, @NonNull TextView numberFourText,
      @NonNull ImageView numberOneCircle, @NonNull TextView numberOneText,
      @NonNull ImageView numberThreeCircle, @NonNull TextView numberThreeText,
      @NonNull ImageView numberTwoCircle, @NonNull TextView numberTwoText,
      @NonNull View parallelogramOne, @NonNull View parallelogramThree,
      @NonNull View parallelogramTwo, @NonNull View priceDividerV, @NonNull TextView priceTv,
      @NonNull TextView quantityTv, @NonNull TextView soldByTv,
      @NonNull TextView supportActionButton, @NonNull View supportActionDivider,
      @NonNull View tappableAreaFour, @NonNull View tappableAreaOne, @NonNull View tappableAreaThree,
      @NonNull View tappableAreaTwo, @NonNull TextView titleTv,
      @NonNull TextView trackItemButton, @NonNull View trackItemDivider,
      @NonNull TextView userManualActionButton, @NonNull View userManualActionDivider) {
    // Each assignment stores the reference that bind found, so the fields point at the live views
    // in the root's tree, not at copies.
    this.rootView = rootView;
    this.barFour = barFour;
    this.barOne = barOne;
    this.barThree = barThree;
    this.barTwo = barTwo;
    this.buttonPadding = buttonPadding;
    this.deliveredMessageCheckmark = deliveredMessageCheckmark;
    this.deliveredMessageCircle = deliveredMessageCircle;
    this.deliveredMessageTv = deliveredMessageTv;
    this.deliveryProgressBar = deliveryProgressBar;
    this.deliveryStatusTv = deliveryStatusTv;
    this.descriptionFour = descriptionFour;
    this.descriptionOne = descriptionOne;
    this.descriptionThree = descriptionThree;
    this.descriptionTwo = descriptionTwo;
    this.detailsBarrier = detailsBarrier;
    this.dividerV = dividerV;
    this.expandedProductFeedback = expandedProductFeedback;
    this.invoiceActionButton = invoiceActionButton;
    this.invoiceActionDivider = invoiceActionDivider;
    this.itemIv = itemIv;
    this.numberFourCircle = numberFourCircle;
    this.numberFourText = numberFourText;
    this.numberOneCircle = numberOneCircle;
    this.numberOneText = numberOneText;
    this.numberThreeCircle = numberThreeCircle;
    this.numberThreeText = numberThreeText;
    this.numberTwoCircle = numberTwoCircle;
    this.numberTwoText = numberTwoText;
    this.parallelogramOne = parallelogramOne;
    this.parallelogramThree = parallelogramThree;
    this.parallelogramTwo = parallelogramTwo;
    this.priceDividerV = priceDividerV;
    this.priceTv = priceTv;
    this.quantityTv = quantityTv;
    this.soldByTv = soldByTv;
    this.supportActionButton = supportActionButton;
    this.supportActionDivider = supportActionDivider;
    this.tappableAreaFour = tappableAreaFour;
    this.tappableAreaOne = tappableAreaOne;
    this.tappableAreaThree = tappableAreaThree;
    this.tappableAreaTwo = tappableAreaTwo;
    this.titleTv = titleTv;
    this.trackItemButton = trackItemButton;
    this.trackItemDivider = trackItemDivider;
    this.userManualActionButton = userManualActionButton;
    this.userManualActionDivider = userManualActionDivider;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached. This is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ItemOrderLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   * With a null parent, only false can be used.
   */
  @NonNull
  public static ItemOrderLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so root is the inflated
    // layout itself; with true, the inflater would return parent instead. Passing parent still
    // lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.item_order_line_item, parent, false);
    if (attachToParent) {
      // Attaching happens before any lookup runs, so if bind then throws, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing and accepts any view whose subtree holds all 46 ids. Each result is assigned
   * to a variable of the field's type. A view of the wrong class under a correct id therefore
   * throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ItemOrderLineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path, while full success
    // returns from inside it. The code after the block therefore runs only on failure.
    missingId: {
      // Lookups run in the fixed order written here, so when several ids are absent only the first
      // in this order is reported. For example, a layout missing both item_iv and title_tv fails
      // on item_iv, because item_iv is checked earlier.
      id = R.id.bar_four;
      View barFour = ViewBindings.findChildViewById(rootView, id);
      if (barFour == null) {
        break missingId;
      }

      id = R.id.bar_one;
      View barOne = ViewBindings.findChildViewById(rootView, id);
      if (barOne == null) {
        break missingId;
      }

      id = R.id.bar_three;
      View barThree = ViewBindings.findChildViewById(rootView, id);
      if (barThree == null) {
        break missingId;
      }

      id = R.id.bar_two;
      View barTwo = ViewBindings.findChildViewById(rootView, id);
      if (barTwo == null) {
        break missingId;
      }

      id = R.id.buttonPadding;
      View buttonPadding = ViewBindings.findChildViewById(rootView, id);
      if (buttonPadding == null) {
        break missingId;
      }

      id = R.id.delivered_message_checkmark;
      TextView deliveredMessageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (deliveredMessageCheckmark == null) {
        break missingId;
      }

      id = R.id.delivered_message_circle;
      ImageView deliveredMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (deliveredMessageCircle == null) {
        break missingId;
      }

      id = R.id.delivered_message_tv;
      TextView deliveredMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveredMessageTv == null) {
        break missingId;
      }

      id = R.id.delivery_progress_bar;
      MotionLayout deliveryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressBar == null) {
        break missingId;
      }

      id = R.id.delivery_status_tv;
      TextView deliveryStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusTv == null) {
        break missingId;
      }

      id = R.id.description_four;
      TextView descriptionFour = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFour == null) {
        break missingId;
      }

      id = R.id.description_one;
      TextView descriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOne == null) {
        break missingId;
      }

      id = R.id.description_three;
      TextView descriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (descriptionThree == null) {
        break missingId;
      }

      id = R.id.description_two;
      TextView descriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.detailsBarrier;
      // The Barrier is found like any other child, so it must keep its detailsBarrier id in the
      // layout even though it draws nothing.
      Barrier detailsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (detailsBarrier == null) {
        break missingId;
      }

      id = R.id.divider_v;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.expanded_product_feedback;
      ComposeView expandedProductFeedback = ViewBindings.findChildViewById(rootView, id);
      if (expandedProductFeedback == null) {
        break missingId;
      }

      id = R.id.invoice_action_button;
      TextView invoiceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceActionButton == null) {
        break missingId;
      }

      id = R.id.invoice_action_divider;
      View invoiceActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (invoiceActionDivider == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.number_four_circle;
      ImageView numberFourCircle = ViewBindings.findChildViewById(rootView, id);
      if (numberFourCircle == null) {
        break missingId;
      }

      id = R.id.number_four_text;
      TextView numberFourText = ViewBindings.findChildViewById(rootView, id);
      if (numberFourText == null) {
        break missingId;
      }

      id = R.id.number_one_circle;
      ImageView numberOneCircle = ViewBindings.findChildViewById(rootView, id);
      if (numberOneCircle == null) {
        break missingId;
      }

      id = R.id.number_one_text;
      TextView numberOneText = ViewBindings.findChildViewById(rootView, id);
      if (numberOneText == null) {
        break missingId;
      }

      id = R.id.number_three_circle;
      ImageView numberThreeCircle = ViewBindings.findChildViewById(rootView, id);
      if (numberThreeCircle == null) {
        break missingId;
      }

      id = R.id.number_three_text;
      TextView numberThreeText = ViewBindings.findChildViewById(rootView, id);
      if (numberThreeText == null) {
        break missingId;
      }

      id = R.id.number_two_circle;
      ImageView numberTwoCircle = ViewBindings.findChildViewById(rootView, id);
      if (numberTwoCircle == null) {
        break missingId;
      }

      id = R.id.number_two_text;
      TextView numberTwoText = ViewBindings.findChildViewById(rootView, id);
      if (numberTwoText == null) {
        break missingId;
      }

      id = R.id.parallelogram_one;
      View parallelogramOne = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramOne == null) {
        break missingId;
      }

      id = R.id.parallelogram_three;
      View parallelogramThree = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramThree == null) {
        break missingId;
      }

      id = R.id.parallelogram_two;
      View parallelogramTwo = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramTwo == null) {
        break missingId;
      }

      id = R.id.price_divider_v;
      View priceDividerV = ViewBindings.findChildViewById(rootView, id);
      if (priceDividerV == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.sold_by_tv;
      TextView soldByTv = ViewBindings.findChildViewById(rootView, id);
      if (soldByTv == null) {
        break missingId;
      }

      id = R.id.support_action_button;
      TextView supportActionButton = ViewBindings.findChildViewById(rootView, id);
      if (supportActionButton == null) {
        break missingId;
      }

      id = R.id.support_action_divider;
      View supportActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (supportActionDivider == null) {
        break missingId;
      }

      id = R.id.tappable_area_four;
      View tappableAreaFour = ViewBindings.findChildViewById(rootView, id);
      if (tappableAreaFour == null) {
        break missingId;
      }

      id = R.id.tappable_area_one;
      View tappableAreaOne = ViewBindings.findChildViewById(rootView, id);
      if (tappableAreaOne == null) {
        break missingId;
      }

      id = R.id.tappable_area_three;
      View tappableAreaThree = ViewBindings.findChildViewById(rootView, id);
      if (tappableAreaThree == null) {
        break missingId;
      }

      id = R.id.tappable_area_two;
      View tappableAreaTwo = ViewBindings.findChildViewById(rootView, id);
      if (tappableAreaTwo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.track_item_button;
      TextView trackItemButton = ViewBindings.findChildViewById(rootView, id);
      if (trackItemButton == null) {
        break missingId;
      }

      id = R.id.track_item_divider;
      View trackItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackItemDivider == null) {
        break missingId;
      }

      id = R.id.user_manual_action_button;
      TextView userManualActionButton = ViewBindings.findChildViewById(rootView, id);
      if (userManualActionButton == null) {
        break missingId;
      }

      id = R.id.user_manual_action_divider;
      View userManualActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (userManualActionDivider == null) {
        break missingId;
      }

      // Reached only after all 46 lookups have succeeded. The root is cast to ConstraintLayout
      // only at this point, so a root of another type passes every lookup and then throws
      // ClassCastException instead of the missing-view error.
      return new ItemOrderLineItemBinding((ConstraintLayout) rootView, barFour, barOne, barThree,
          barTwo, buttonPadding, deliveredMessageCheckmark, deliveredMessageCircle,
          deliveredMessageTv, deliveryProgressBar, deliveryStatusTv, descriptionFour,
          descriptionOne, descriptionThree, descriptionTwo, detailsBarrier, dividerV,
          expandedProductFeedback, invoiceActionButton, invoiceActionDivider, itemIv,
          numberFourCircle, numberFourText, numberOneCircle, numberOneText, numberThreeCircle,
          numberThreeText, numberTwoCircle, numberTwoText, parallelogramOne, parallelogramThree,
          parallelogramTwo, priceDividerV, priceTv, quantityTv, soldByTv, supportActionButton,
          supportActionDivider, tappableAreaFour, tappableAreaOne, tappableAreaThree,
          tappableAreaTwo, titleTv, trackItemButton, trackItemDivider, userManualActionButton,
          userManualActionDivider);
    }
    // Turns the numeric id left by the failed step into its full resource name, in the
    // package:type/entry form that Resources.getResourceName returns, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no partly filled binding is ever built or handed to a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
