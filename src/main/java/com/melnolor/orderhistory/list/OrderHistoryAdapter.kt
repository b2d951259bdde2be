/*
 * Binds the rows of the order history screen, using the same adapter class for the outer list of
 * orders and for the list nested inside each order row. Binding an order row creates a new
 * viewType 0 adapter for that order, and only submits the order's line items once the order's
 * detail state is Loaded. Every row reads from the one shared list view model, which supplies
 * remote config flags, review state, link handling and rating callbacks. A line-item row draws a
 * four-stage delivery tracker from its status. An order row shows totals, address, payment methods
 * and action buttons, driven by its detail state and its expanded flag.
 */
package com.melnolor.orderhistory.list

import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melnolor.utils.setDebouncedClickListener

import coil.load

import com.melnolor.common.utils.AsyncSpannableDrawableGetter
import com.melnolor.deals.DealsDiffCallback
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.deals.DealsListAdapter
import com.melnolor.utils.ViewUtils
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.refactormodel.RefactorSapOrderDetail

import com.melnolor.databinding.ItemOrderHistoryNewBinding
import com.melnolor.databinding.ItemOrderLineItemBinding

import com.norvotec.AddressFormatter

import app.format.PriceFormatter

import com.melnolor.common.utils.visibleIf as setVisibleOrGone

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Adapter for the order history screen. A [viewType] of 0 binds the line items of an order,
 * any other value binds the orders themselves.
 */
class OrderHistoryAdapter(
    @JvmField val viewModel: OrderHistoryListViewModel,
    @JvmField val viewType: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    DealsDiffCallback(if (viewType == 1) 4 else 5),
) {

    /**
     * Picks the branch from the adapter's own viewType, not from the position, so every row in one
     * adapter is bound the same way. Each branch casts getItem to its own state type, so an
     * adapter's list must hold only that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // This cast holds because onCreateViewHolder creates OrderHistoryItemViewHolder
                // whenever the adapter's viewType is 0.
                holder as OrderHistoryItemViewHolder

                val orderLineItem = getItem(position) as OrderLineItemViewState
                val status = orderLineItem.status
                val itemViewModel = holder.viewModel
                // setInitialScene runs as a coroutine in the item view model's scope, so it
                // finishes after this bind returns. It is skipped entirely when the status or its
                // stageViewId is null.
                status?.stageViewId?.let {
                    val stageIndex = it.toInt()
                    itemViewModel.viewModelScope.launch {
                        itemViewModel.setInitialScene(stageIndex, holder)
                    }
                }

                // When paginated, all four tappable areas are set to GONE. Nothing in this method
                // sets them visible again.
                if (itemViewModel.isPaginated) {
                    holder.binding.run {
                        tappableAreaOne.visibility = View.GONE
                        tappableAreaTwo.visibility = View.GONE
                        tappableAreaThree.visibility = View.GONE
                        tappableAreaFour.visibility = View.GONE
                    }
                }

                holder.binding.run {
                    // showDivider is set on the last line item by the order-level bind before the
                    // list is submitted.
                    dividerV.setVisibleOrGone(orderLineItem.showDivider)
                    // With a null status, the tracker is hidden, although the stage styles below
                    // are still applied.
                    deliveryProgressBar.setVisibleOrGone(status != null)
                    // Stage one is CURRENT only for PaymentProcessedStatus. Every other status,
                    // null included, marks it COMPLETED.
                    when (status) {
                        is PaymentProcessedStatus -> OrderHistoryStageUiState.CURRENT
                        else -> OrderHistoryStageUiState.COMPLETED
                    }.let { state ->
                        OrderHistoryItemViewHolder.applyStageStyle(
                            state,
                            when (state) {
                                // A completed stage shows the check mark character instead of its
                                // number. Stage one passes no description.
                                OrderHistoryStageUiState.COMPLETED -> "\u2714"
                                else -> "1"
                            },
                            null,
                            numberOneText,
                            numberOneCircle,
                            descriptionOne,
                            barOne,
                        )
                    }

                    // Stage two is PENDING while payment is processing, CURRENT in the warehouse,
                    // and COMPLETED otherwise. For example, a TransitInWarehouseStatus gives stage
                    // one a check mark, stage two "2" as current, and stages three and four
                    // pending. Marketplace statuses get the seller-specific processing text.
                    when (status) {
                        is PaymentProcessedStatus -> OrderHistoryStageUiState.PENDING
                        is TransitInWarehouseStatus -> OrderHistoryStageUiState.CURRENT
                        else -> OrderHistoryStageUiState.COMPLETED
                    }.let { state ->
                        OrderHistoryItemViewHolder.applyStageStyle(
                            state,
                            when (state) {
                                OrderHistoryStageUiState.COMPLETED -> "\u2714"
                                else -> "2"
                            },
                            root.context.getString(
                                if (status?.isMarketplace == true) R.string.order_stage_processing_seller else R.string.order_stage_processing,
                            ),
                            numberTwoText,
                            numberTwoCircle,
                            descriptionTwo,
                            barTwo,
                        )
                    }

                    // Stage three is CURRENT when DISPATCHED, COMPLETED when delivered, and
                    // PENDING for every other status, including payment processed and in
                    // warehouse.
                    when (status) {
                        is DISPATCHED -> OrderHistoryStageUiState.CURRENT
                        is DeliveredStatus -> OrderHistoryStageUiState.COMPLETED
                        else -> OrderHistoryStageUiState.PENDING
                    }.let { state ->
                        val dispatchDate = (status as? DISPATCHED)?.dispatchDate
                        // A dispatch date only exists for DISPATCHED. In that case the text is a
                        // bold "Dispatched on" line followed by the formatted date. Without a
                        // date, only the bold "Item dispatched" is shown.
                        OrderHistoryItemViewHolder.applyStageStyle(
                            state,
                            when (state) {
                                OrderHistoryStageUiState.COMPLETED -> "\u2714"
                                else -> "3"
                            },
                            buildSpannedString {
                                if (dispatchDate != null) {
                                    bold { append("Dispatched on\n") }
                                    append(OrderDateFormatter.formatDate(dispatchDate, true))
                                } else {
                                    bold { append("Item dispatched") }
                                }
                            },
                            numberThreeText,
                            numberThreeCircle,
                            descriptionThree,
                            barThree,
                        )
                    }

                    // Stage four has no number text and no description. It only switches from
                    // PENDING to COMPLETED once the status is DeliveredStatus.
                    val state = when (status) {
                        is DeliveredStatus -> OrderHistoryStageUiState.COMPLETED
                        else -> OrderHistoryStageUiState.PENDING
                    }
                    OrderHistoryItemViewHolder.applyStageStyle(
                        state,
                        null,
                        null,
                        numberFourText,
                        numberFourCircle,
                        descriptionFour,
                        barFour,
                    )

                    // A null label hides the status text.
                    deliveryStatusTv.run {
                        text = orderLineItem.label
                        setVisibleOrGone(orderLineItem.label != null)
                    }

                    // The delivered circle, the checkmark and the message below all follow the
                    // same test, so they appear and disappear together.
                    deliveredMessageCircle.setVisibleOrGone(orderLineItem.deliveredLabel != null)
                    deliveredMessageCheckmark.setVisibleOrGone(orderLineItem.deliveredLabel != null)

                    deliveredMessageTv.run {
                        text = orderLineItem.deliveredLabel
                        setVisibleOrGone(orderLineItem.deliveredLabel != null)
                    }

                    // Image, title, track, support, user manual and invoice pass the indices 0 to
                    // 5 to OrderHistoryItemClickAction, one index per view.
                    itemIv.run {
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 0))
                        val productImage = orderLineItem.orderItem.previewImage
                        // Uri.parse is only called for a non-null preview image. Otherwise load
                        // receives null.
                        load(if (productImage != null) Uri.parse(productImage) else null)
                    }

                    titleTv.run {
                        text = orderLineItem.orderItem.title
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 1))
                    }

                    // A bound reference, so the span calls openExternalLink on this row's item
                    // view model.
                    val onExternalLinkClick = itemViewModel::openExternalLink
                    val supplierName = orderLineItem.orderItem.supplierName
                    soldByTv.run {
                        val environmentProvider = itemViewModel.environmentProvider
                        text = buildSpannedString {
                            append(context.resources.getString(R.string.sold_by))
                            append(" ")
                            // The supplier link needs both a supplier name and a supplier slug. If
                            // either one is null, the generic sold-by text is appended without a
                            // span.
                            if (supplierName != null && orderLineItem.orderItem.supplierSlug != null) {
                                inSpans(
                                    ExternalLinkSpan(
                                        onExternalLinkClick,
                                        environmentProvider,
                                        orderLineItem.orderItem,
                                    ),
                                ) {
                                    append(supplierName)
                                }
                            } else {
                                append(context.resources.getString(R.string.sold_by_melnolor))
                            }
                        }
                        // LinkMovementMethod routes taps on the text to the clickable spans inside
                        // it. Without it, a span's click handler is never reached.
                        movementMethod = LinkMovementMethod()
                    }

                    priceTv.run {
                        val price = orderLineItem.orderItem.price
                        // The comparison is exact: a price of 0.0 shows "FREE", while 0.001 goes
                        // to formatPrice.
                        text = if (price == 0.0) "FREE" else PriceFormatter.formatPrice(false, price)
                        setVisibleOrGone(
                            (if (price == 0.0) "FREE" else PriceFormatter.formatPrice(false, price)) != null,
                        )
                    }

                    quantityTv.run {
                        // For example, a quantity of 3 gives "QTY: 3". String.format uses the
                        // default locale.
                        text = String.format("QTY: %s", orderLineItem.orderItem.quantity)
                    }

                    // The match ignores case, so "DELIVERED" and "Delivered" both count as
                    // delivered.
                    val trackingStatusDelivered =
                        orderLineItem.orderItem.trackingStatus.equals("delivered", ignoreCase = true)
                    val remoteConfig = itemViewModel.remoteConfigRepository
                    // No buy-again button here: item_order_line_item has no view for it, and the
                    // ENABLE_BUY_AGAIN composables (OrderHistoryAddToCart) are not in this version.

                    val showReviewAction =
                        orderLineItem.orderItem.canSubmitReview && trackingStatusDelivered
                    // Visibility depends only on the item being reviewable and delivered. Content
                    // is only set when ENABLE_REVIEWS is also on, so with the flag off the view is
                    // visible but not given content by this bind.
                    expandedProductFeedback.setVisibleOrGone(showReviewAction)
                    if (showReviewAction &&
                        remoteConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_REVIEWS)
                    ) {
                        // The composition is disposed when the view detaches or its holder is
                        // released from the RecyclerView pool, so recycled rows do not keep
                        // running compositions.
                        expandedProductFeedback.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                        // collectAsState recomposes whenever uiState emits, so a submitted rating
                        // appears without rebinding the row. The feedback is null when no order
                        // matches this orderCode or no entry matches the product id.
                        expandedProductFeedback.setContent { AppTheme {
                            // The rating item of this line, read from the view model's current state.
                            val feedback = itemViewModel.uiState.collectAsState().value
                                .firstOrNull { it.order.orderCode == orderLineItem.order.orderCode }
                                ?.productFeedbackList?.firstOrNull { it.productId == orderLineItem.orderItem.id }
                            // Both callbacks close over this row's order, so rating submissions
                            // and review data carry the order code and its formatted paid date.
                            OrderLineItemRating(
                                doUpdateRating = { productId, feedbackId, rating ->
                                    itemViewModel.handleRatingSubmission(productId, feedbackId, rating, orderLineItem.order)
                                },
                                goToReview = { productId, rating, title, image ->
                                    itemViewModel.onWriteReviewClicked(
                                        WriteReviewData(orderLineItem.order.orderCode, productId, rating, title, image, orderLineItem.order.formatPaidAt()),
                                    )
                                },
                                lineItemFeedback = feedback,
                            )
                        } }
                    }

                    // The track divider and button show only when a SAP item exists and both its
                    // tracking number and carrier slug are non-empty.
                    val sapItem = orderLineItem.sapItem
                    trackItemDivider.setVisibleOrGone(
                        sapItem != null &&
                            !sapItem.trackingNumber.isNullOrEmpty() &&
                            !sapItem.carrierSlug.isNullOrEmpty(),
                    )
                    trackItemButton.setVisibleOrGone(
                        sapItem != null &&
                            !sapItem.trackingNumber.isNullOrEmpty() &&
                            !sapItem.carrierSlug.isNullOrEmpty(),
                    )
                    // The listener is attached even when the button is hidden; visibility alone
                    // decides whether it can be tapped.
                    trackItemButton.setDebouncedClickListener(
                        OrderHistoryItemClickAction(holder, orderLineItem, 2),
                    )

                    supportActionButton.run {
                        // The seller support label is used whenever a supplier name is present,
                        // even if the supplier slug is missing.
                        setText(if (supplierName != null) R.string.order_support_seller else R.string.order_support)
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 3))
                    }

                    // A null manuals list is treated as empty, which hides both the divider and
                    // the button.
                    userManualActionDivider.setVisibleOrGone(
                        orderLineItem.orderItem.userManuals.orEmpty().isNotEmpty(),
                    )
                    userManualActionButton.setVisibleOrGone(
                        orderLineItem.orderItem.userManuals.orEmpty().isNotEmpty(),
                    )
                    userManualActionButton.setDebouncedClickListener(
                        OrderHistoryItemClickAction(holder, orderLineItem, 4),
                    )
                    invoiceActionButton.run {
                        // Presale items show "Request Invoice". Every other item shows "Invoice".
                        text = if (orderLineItem.orderItem.onPresale) {
                            "Request Invoice"
                        } else {
                            "Invoice"
                        }
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 5))
                    }
                }
            }

            else -> {
                // Order rows: holders here are always OrderHistoryViewHolder, because the
                // adapter's viewType is not 0.
                holder as OrderHistoryViewHolder

                val orderHistoryItem = getItem(position) as OrderHistoryListItemViewState
                val isFirstItem = position == 0
                val itemViewModel = holder.viewModel
                // This flag decides whether the collapsed summary is a compose feedback view or a
                // product image list.
                val reviewsEnabled =
                    itemViewModel.remoteConfigRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_REVIEWS)
                val order = orderHistoryItem.order

                holder.binding.run {
                    // The first order passes hideReviewPrompt as true. With reviews off, a
                    // DealsListAdapter shows the order's line items as images instead.
                    if (reviewsEnabled) {
                        productFeedback.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                        productFeedback.setContent {
                            AppTheme { holder.bindItem(orderHistoryItem, hideReviewPrompt = isFirstItem) }
                        }
                    } else {
                        val productImagesAdapter = DealsListAdapter(itemViewModel, orderHistoryItem)
                        productImagesRv.adapter = productImagesAdapter
                        productImagesAdapter.submitList(order.lineItems)
                    }

                    // A new line-item adapter is made on every bind, so its list starts empty. It
                    // stays empty unless the detail below is Loaded.
                    val lineItemsAdapter = OrderHistoryAdapter(itemViewModel, 0)
                    lineItemsRv.adapter = lineItemsAdapter
                    val detailState = orderHistoryItem.sapStatus
                    val isExpanded = orderHistoryItem.isExpanded
                    // Before the detail is Loaded, nothing is submitted and the nested list shows
                    // no rows.
                    if (detailState is Loaded) {
                        val lastLineItem = detailState.lineItems.lastOrNull()
                        if (lastLineItem != null) {
                            // The last line's divider is hidden only for the first order while
                            // collapsed. For example, first and collapsed gives false, first and
                            // expanded gives true, and any later order gives true.
                            lastLineItem.showDivider = !isFirstItem || isExpanded
                        }
                        lineItemsAdapter.submitList(detailState.lineItems)
                    }

                    tvOrderCode.text = order.orderCode
                    // Invoice, chevron, details, change address and cancel pass the indices 0 to 4
                    // to OrderHistoryClickListener.
                    tvInvoice.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 0))
                    invoiceChevron.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 1))
                    tvDateCreated.text = order.formatPaidAt()
                    tvTotalPrice.text = PriceFormatter.formatAmount(order.total)

                    // The label and arrow both follow isExpanded: "hide" with an up arrow when
                    // expanded, "show" with a down arrow when collapsed.
                    showDetailsBtn.run {
                        text = context.getText(if (isExpanded) R.string.hide_details else R.string.show_details)
                        visibility = View.VISIBLE
                        setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 2))
                        // The relative drawable slots are start, top, end and bottom, so the arrow
                        // sits at the end of the text.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                            0,
                        )
                    }

                    // While expanded, exactly one of the two shows: the loader for a footer state,
                    // the container for any other state. Both are gone while collapsed.
                    statusLoader.setVisibleOrGone(isExpanded && detailState is OrderHistoryFooter)
                    deliveryStatusContainer.setVisibleOrGone(isExpanded && detailState !is OrderHistoryFooter)

                    itemOrderHistoryChangeAddressBtn.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 3))
                    // The button is hidden unless a loaded detail has an order status whose
                    // showChangeAddress is true. A null anywhere in that chain counts as false.
                    itemOrderHistoryChangeAddressBtn.setVisibleOrGone(
                        (detailState as? Loaded)?.orderStatus?.showChangeAddress ?: false,
                    )

                    addressPendingLabel.setVisibleOrGone(orderHistoryItem.hasAddressUpdate())

                    val sapDeliveryName = (detailState as? Loaded)?.orderStatus?.deliveryName
                    // The delivery name from the detail wins unless it is null or empty. For
                    // example, "" falls back to order.fullName.
                    deliveryName.text =
                        if (sapDeliveryName.isNullOrEmpty()) order.fullName else sapDeliveryName

                    deliveryAddress.run {
                        // Strike the address through while it is still pending
                        paintFlags = if (orderHistoryItem.hasAddressUpdate()) {
                            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            // The flag is cleared with AND of its inverse so a recycled view does
                            // not keep the strike-through from an earlier order.
                            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                        // Line breaks in the detail address become commas; for example, "1 Main
                        // St\r\nTown" becomes "1 Main St, Town". Without a loaded address,
                        // AddressFormatter builds one from the order.
                        text = (detailState as? Loaded)?.orderStatus?.deliveryAddress
                            ?.replace("\r\n", ", ")
                            ?: AddressFormatter.addressOnly(order)
                    }

                    deliveryPhone.text = order.phone

                    // The loading message stays up until a loaded detail carries sapOrderDetail.
                    // It also shows for any state that is not Loaded.
                    orderLoadingMessage.setVisibleOrGone(
                        (detailState as? Loaded)?.orderStatus == null,
                    )

                    cancelOrderBtn.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 4))
                    // Cancel is shown only when a loaded order status finds at least one of the
                    // order's line items cancellable. The == true turns a null result into hidden.
                    cancelOrderBtn.setVisibleOrGone(
                        (detailState as? Loaded)?.orderStatus?.let { sap -> order.lineItems.any { sap.isItemCancellable(it) } } == true,
                    )

                    // The subtotal title and value show only when formattedOrderDate is non-null,
                    // and the value text is that same field.
                    subtotalTitleTv.setVisibleOrGone(orderHistoryItem.formattedOrderDate != null)
                    subtotalValueTv.setVisibleOrGone(orderHistoryItem.formattedOrderDate != null)
                    subtotalValueTv.text = orderHistoryItem.formattedOrderDate

                    // The same pattern is used for extended care, freight protection and tax: a
                    // row shows only when getFormatOrFinite returns non-null text for the amount,
                    // and that text becomes the value.
                    extendedCareTitleTv.setVisibleOrGone(PriceFormatter.getFormatOrFinite(order.extendedCareTotal) != null)
                    extendedCareValueTv.setVisibleOrGone(PriceFormatter.getFormatOrFinite(order.extendedCareTotal) != null)
                    extendedCareValueTv.text = PriceFormatter.getFormatOrFinite(order.extendedCareTotal)

                    freightProtectionTitleTv.setVisibleOrGone(
                        PriceFormatter.getFormatOrFinite(order.freightProtectionTotal) != null,
                    )
                    freightProtectionValueTv.setVisibleOrGone(
                        PriceFormatter.getFormatOrFinite(order.freightProtectionTotal) != null,
                    )
                    freightProtectionValueTv.text = PriceFormatter.getFormatOrFinite(order.freightProtectionTotal)

                    // Delivery uses the same exact zero test as the line price, so a shipping
                    // total of 0.0 shows "FREE".
                    deliveryTitleTv.setVisibleOrGone(
                        (if (order.shippingTotal == 0.0) "FREE" else PriceFormatter.formatPrice(false, order.shippingTotal)) != null,
                    )
                    deliveryValueTv.text =
                        if (order.shippingTotal == 0.0) "FREE" else PriceFormatter.formatPrice(false, order.shippingTotal)
                    deliveryValueTv.setVisibleOrGone(
                        (if (order.shippingTotal == 0.0) "FREE" else PriceFormatter.formatPrice(false, order.shippingTotal)) != null,
                    )

                    totalValueTv.text = PriceFormatter.formatAmount(order.total)

                    taxTitleTv.setVisibleOrGone(PriceFormatter.getFormatOrFinite(order.taxTotal) != null)
                    taxValueTv.setVisibleOrGone(PriceFormatter.getFormatOrFinite(order.taxTotal) != null)
                    taxValueTv.text = PriceFormatter.getFormatOrFinite(order.taxTotal)

                    // When paymentMethods is null, paidWithTv is hidden.
                    paidWithTv.visibility = View.GONE
                    // Methods without fuzzyText are dropped by mapNotNull. A method without
                    // iconPath keeps its name but gets no icon span.
                    order.paymentMethods?.let { paymentMethods ->
                        val drawableLoader = AsyncSpannableDrawableGetter(GlobalScope, paidWithTv)
                        // Icon padding is 15 only when there is more than one payment method, and
                        // it is only passed below API 29.
                        val iconPadding = if (paymentMethods.size > 1) 15 else 0
                        val paymentLabels = paymentMethods.mapNotNull { method ->
                            method.fuzzyText?.let { name ->
                                val iconSpan = method.iconPath?.let { iconPath ->
                                    val iconUrl = "https://static.store.example/static/" + iconPath
                                    val sdkInt = Build.VERSION.SDK_INT
                                    // ImageSpan.ALIGN_CENTER exists from API 29, so older versions
                                    // fall back to baseline alignment.
                                    val alignment =
                                        if (sdkInt >= 29) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
                                    ImageSpan(
                                        drawableLoader.getDrawable(if (sdkInt >= 29) 0 else iconPadding, iconUrl),
                                        alignment,
                                    )
                                }
                                // Each label is an optional icon span over a single space, then a
                                // space, then the method name.
                                buildSpannedString {
                                    if (iconSpan != null) {
                                        inSpans(iconSpan) { append(" ") }
                                    }
                                    append(" ")
                                    append(name)
                                }
                            }
                        }
                        // If every method was dropped, the text stays hidden even though
                        // paymentMethods was not null.
                        paidWithTv.visibility = if (paymentLabels.isNotEmpty()) View.VISIBLE else View.GONE
                        paidWithTv.text = buildSpannedString {
                            append("Paid with ")
                            // The separators produce natural lists. Three labels give "A, B and
                            // C", two give "A and B", one gives "A", and four give "A, B, C and
                            // D".
                            paymentLabels.forEachIndexed { index, label ->
                                append(label)
                                val size = paymentLabels.size
                                append(
                                    if (size > 2 && index < size - 2) {
                                        ", "
                                    } else if (size > 1 && index < size - 1) {
                                        " and "
                                    } else {
                                        ""
                                    },
                                )
                            }
                        }
                    }

                    // The savings text is only replaced when the amount is non-null. The amount is
                    // formatted into the string resource, and the logo is appended as an image
                    // span.
                    kfSavingsTv.setVisibleOrGone(PriceFormatter.getFormatOrFinite(order.melnolorFirstSavings) != null)
                    PriceFormatter.getFormatOrFinite(order.melnolorFirstSavings)?.let { amount ->
                        val amountText = kfSavingsTv.context.resources.getString(R.string.order_kf_savings, amount)
                        val qffLogo = ResourcesCompat.getDrawable(kfSavingsTv.resources, R.drawable.kf_logo, null)
                        // If the drawable cannot be loaded, kfSavingsTv keeps its earlier text
                        // even though it stays visible.
                        if (qffLogo != null) {
                            // Height 28 and width 28 × 64 / 12 = 149.33, truncated to 149.
                            qffLogo.setBounds(0, 0, (28 * 64.0 / 12.0).toInt(), 28)
                            kfSavingsTv.text = buildSpannedString {
                                append(amountText)
                                append(" ")
                                inSpans(ImageSpan(qffLogo, ImageSpan.ALIGN_BASELINE)) {
                                    append(" ")
                                }
                            }
                        }
                    }

                    // A ConstraintLayout Group applies its visibility to every view it references.
                    groupQffEligible.setVisibleOrGone(order.eligibleForQff)

                    // With reviews on, the compose feedback is the collapsed summary; otherwise
                    // the image list is. Either way, it shows only for orders that are not first
                    // and are collapsed.
                    if (itemViewModel.remoteConfigRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_REVIEWS)) {
                        productFeedback.setVisibleOrGone(!isFirstItem && !isExpanded)
                    } else {
                        productImagesRv.setVisibleOrGone(!isFirstItem && !isExpanded)
                    }
                    // The line items show in the opposite case: always for the first order, and
                    // for later orders only when expanded.
                    lineItemsRv.setVisibleOrGone(isFirstItem || isExpanded)
                    // This lets taps reach any clickable spans in the terms text.
                    tvQffTerms.movementMethod = LinkMovementMethod()
                }
            }
        }
    }

    /**
     * Uses the adapter's viewType property rather than the parameter, so every holder an adapter
     * creates is of the same kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (this.viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            0 -> OrderHistoryItemViewHolder(ItemOrderLineItemBinding.inflate(inflater, parent, false), viewModel)
            else -> OrderHistoryViewHolder(ItemOrderHistoryNewBinding.inflate(inflater, parent, false), viewModel)
        }
    }
}
