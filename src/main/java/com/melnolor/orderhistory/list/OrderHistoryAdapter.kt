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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.U0_2
import androidx.compose.ui.platform.W0_2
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

import com.melnolor.common.utils.SpannableDrawableLoader
import com.melnolor.deals.DealsDiffCallback
import com.melnolor.deals.DealsListAdapter
import com.melnolor.utils.ViewUtils
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.refactormodel.RefactorSapOrderDetail

import databinding.OrderHistoryItemBinding
import databinding.OrderLineItemBinding

import orderaddress.AddressFormatter

import app.format.PriceFormatter

import viewext.setVisibleOrGone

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
     * A viewType of 0 binds one line item of an order, with its four delivery stages. Any other
     * value binds a whole order card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The cast holds because onCreateViewHolder builds an OrderHistoryItemViewHolder
                // whenever this adapter's viewType is 0.
                holder as OrderHistoryItemViewHolder

                val orderLineItem = getItem(position) as OrderLineItemViewState
                val status = orderLineItem.status
                val itemViewModel = holder.viewModel
                // Nothing is launched when status or its stageIndex is null. setInitialScene runs
                // in the item view model's scope, so it can finish after this bind has returned.
                status?.stageIndex?.let {
                    val stageIndex = it.toInt()
                    itemViewModel.viewModelScope.launch {
                        itemViewModel.setInitialScene(stageIndex, holder)
                    }
                }

                // These four views are only hidden here. Nothing else in this method sets them
                // back to visible.
                if (itemViewModel.isPaginated) {
                    holder.binding.run {
                        txtDeliveryStatus.visibility = View.GONE
                        txtPercentMessage.visibility = View.GONE
                        viewDeliveredPlaceholder.visibility = View.GONE
                        viewProgressPlaceholder.visibility = View.GONE
                    }
                }

                holder.binding.run {
                    dividerV.setVisibleOrGone(orderLineItem.showDivider)
                    deliveryProgressBar.setVisibleOrGone(status != null)
                    // Stage one is current only while payment is processed. Every other status,
                    // including a null status, shows it completed, while the progress bar itself
                    // is hidden when status is null.
                    when (status) {
                        is PaymentProcessedStatus -> OrderHistoryStageUiState.CURRENT
                        else -> OrderHistoryStageUiState.COMPLETED
                    }.let { state ->
                        OrderHistoryItemViewHolder.applyStageStyle(
                            state,
                            when (state) {
                                // Completed stages show a check mark in place of their number.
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

                    // Stage two is pending before payment processing finishes, current in the
                    // warehouse, and completed for any other status, including null.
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
                                if (status?.hasAlternateStageTwoText() == true) 2132017434 else 2132017433,
                            ),
                            numberTwoText,
                            numberTwoCircle,
                            descriptionTwo,
                            barTwo,
                        )
                    }

                    // Stage three is current while dispatched and completed once delivered. Any
                    // other status, including null, leaves it pending.
                    when (status) {
                        is Dispatched -> OrderHistoryStageUiState.CURRENT
                        is DeliveredStatus -> OrderHistoryStageUiState.COMPLETED
                        else -> OrderHistoryStageUiState.PENDING
                    }.let { state ->
                        val dispatchDate = (status as? Dispatched)?.dispatchDate
                        OrderHistoryItemViewHolder.applyStageStyle(
                            state,
                            when (state) {
                                OrderHistoryStageUiState.COMPLETED -> "\u2714"
                                else -> "3"
                            },
                            buildSpannedString {
                                // A dispatch date exists only for a Dispatched status. Delivered
                                // orders always get the dateless text.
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

                    // Stage four has no number label and no description, and it is completed only
                    // for DeliveredStatus.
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

                    txtProductLabel.run {
                        text = orderLineItem.label
                        setVisibleOrGone(orderLineItem.label != null)
                    }

                    // The circle, checkmark and message all follow the same rule, so they appear
                    // or disappear together.
                    deliveredMessageCircle.setVisibleOrGone(orderLineItem.deliveredLabel != null)
                    deliveredMessageCheckmark.setVisibleOrGone(orderLineItem.deliveredLabel != null)

                    txtDeliveredMessage.run {
                        text = orderLineItem.deliveredLabel
                        setVisibleOrGone(orderLineItem.deliveredLabel != null)
                    }

                    layoutProductDetail.run {
                        // The last argument tells OrderHistoryItemClickAction which control was
                        // tapped. Each control here passes a distinct value from 0 to 5.
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 0))
                        val productImage = orderLineItem.orderItem.productImage
                        // A null productImage is passed on to load as null rather than parsed.
                        load(if (productImage != null) Uri.parse(productImage) else null)
                    }

                    txtProductTitle.run {
                        setText(orderLineItem.orderItem.productTitle)
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 1))
                    }

                    val onExternalLinkClick = itemViewModel::openExternalLink
                    val supplierName = orderLineItem.orderItem.supplierName
                    layoutGroupProductSupplier.run {
                        val environmentProvider = itemViewModel.environmentProvider
                        text = buildSpannedString {
                            append(context.resources.getString(2132017699))
                            append(" ")
                            // The supplier link needs both a name and a slug. Otherwise the
                            // fallback string is appended after the prefix.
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
                                append(context.resources.getString(2132017700))
                            }
                        }
                        // A TextView dispatches taps to clickable spans in its text only when a
                        // LinkMovementMethod is set.
                        movementMethod = LinkMovementMethod()
                    }

                    txtProductPrice.run {
                        val price = orderLineItem.orderItem.productPrice
                        // Only a price of exactly 0.0 reads "FREE". Any other value, such as 0.01,
                        // goes through PriceFormatter.
                        text = if (price == 0.0) "FREE" else PriceFormatter.formatPrice(price)
                        setVisibleOrGone(
                            (if (price == 0.0) "FREE" else PriceFormatter.formatPrice(price)) != null,
                        )
                    }

                    txtProductQuantity.run {
                        // String.format uses the default locale here. A quantity of 3 gives "QTY:
                        // 3".
                        text = String.format("QTY: %s", orderLineItem.orderItem.quantity)
                    }

                    val trackingStatusDelivered =
                        orderLineItem.orderItem.trackingStatus.equals("delivered", ignoreCase = true)
                    val remoteConfig = itemViewModel.ratingRepository
                    val hasAddToCart =
                        remoteConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_BUY_AGAIN)
                    // With the buy-again flag off, btnBuyAgain's visibility is not touched in this
                    // bind.
                    if (hasAddToCart) {
                        btnBuyAgain.setVisibleOrGone(orderLineItem.orderItem.isBuyAgainEligible)
                        // Compose content is set only for eligible items. Ineligible ones are
                        // hidden above.
                        if (orderLineItem.orderItem.isBuyAgainEligible) {
                            btnBuyAgain.setViewCompositionStrategy(W0_2.b)
                            btnBuyAgain.setContent {
                                OrderHistoryAddToCart(
                                    view = OrderHistoryProductView.Purchased(orderLineItem.orderItem),
                                    onClick = { holder.handleAddToCartClicked(orderLineItem) },
                                )
                            }
                        }
                    }

                    // Feedback needs both a submittable review and a delivered tracking status.
                    // Its visibility is set whatever the ENABLE_REVIEWS flag says, but content is
                    // set only when the flag is on.
                    val showReviewAction =
                        orderLineItem.orderItem.canSubmitReview && trackingStatusDelivered
                    expandedProductFeedback.setVisibleOrGone(showReviewAction)
                    if (showReviewAction &&
                        remoteConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_REVIEWS)
                    ) {
                        expandedProductFeedback.setViewCompositionStrategy(W0_2.b)
                        expandedProductFeedback.setContent {
                            OrderHistoryFeedbackRequest(
                                review = orderLineItem.orderItem.review,
                                onClick = { holder.handleReviewClicked(orderLineItem) },
                            )
                        }
                    }

                    val sapItem = orderLineItem.sapItem
                    // Tracking is shown only when the item has both a non-empty tracking number
                    // and a non-empty tracking URL.
                    trackItemDivider.setVisibleOrGone(
                        sapItem != null &&
                            !sapItem.trackingNumber.isNullOrEmpty() &&
                            !sapItem.trackingUrl.isNullOrEmpty(),
                    )
                    txtTrackingCode.setVisibleOrGone(
                        sapItem != null &&
                            !sapItem.trackingNumber.isNullOrEmpty() &&
                            !sapItem.trackingUrl.isNullOrEmpty(),
                    )
                    // The listener is attached even when the tracking code is hidden.
                    txtTrackingCode.setDebouncedClickListener(
                        OrderHistoryItemClickAction(holder, orderLineItem, 2),
                    )

                    txtInvoice.run {
                        // The invoice label depends only on whether the item has a supplier name.
                        setText(if (supplierName != null) 2132017386 else 2132017385)
                        setDebouncedClickListener(OrderHistoryItemClickAction(holder, orderLineItem, 3))
                    }

                    // A null userManuals list counts as empty and hides the manuals entry.
                    userManualActionDivider.setVisibleOrGone(
                        orderLineItem.orderItem.userManuals.orEmpty().isNotEmpty(),
                    )
                    txtUserManuals.setVisibleOrGone(
                        orderLineItem.orderItem.userManuals.orEmpty().isNotEmpty(),
                    )
                    txtUserManuals.setDebouncedClickListener(
                        OrderHistoryItemClickAction(holder, orderLineItem, 4),
                    )
                    txtRequestInvoice.run {
                        // Presale items offer "Request Invoice"; all others show "Invoice".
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
                holder as OrderHistoryViewHolder

                val orderHistoryItem = getItem(position) as OrderHistoryListItemViewState
                // The first order is identified by adapter position. Its line items are always
                // shown, whether or not it is expanded.
                val isFirstItem = position == 0
                val itemViewModel = holder.viewModel
                val reviewsEnabled =
                    itemViewModel.ratingRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_REVIEWS)
                val order = orderHistoryItem.order

                holder.binding.run {
                    // The reviews flag decides which preview is populated: a Compose feedback
                    // view, or a list of product images.
                    if (reviewsEnabled) {
                        productFeedback.setViewCompositionStrategy(U0_2.b)
                        productFeedback.setContent {
                            OrderHistoryProductFeedback(
                                holder = holder,
                                orderHistoryItem = orderHistoryItem,
                                isFirstItem = isFirstItem,
                            )
                        }
                    } else {
                        val productImagesAdapter = DealsListAdapter(itemViewModel, orderHistoryItem)
                        productImagesRv.adapter = productImagesAdapter
                        productImagesAdapter.submitList(order.items)
                    }

                    // Each bind builds a fresh line-item adapter with viewType 0, so lineItemsRv
                    // never keeps the previous order's items.
                    val lineItemsAdapter = OrderHistoryAdapter(itemViewModel, 0)
                    lineItemsRv.adapter = lineItemsAdapter
                    val detailState = orderHistoryItem.detailState
                    val isExpanded = orderHistoryItem.isExpanded
                    if (detailState is OrderDetailLoaded) {
                        val lastLineItem = detailState.lineItems.lastOrNull()
                        // This changes the last line item's view state before it is submitted. The
                        // divider is hidden only for the first order while collapsed. For example,
                        // with isFirstItem true and isExpanded false, showDivider becomes false.
                        if (lastLineItem != null) {
                            lastLineItem.showDivider = !isFirstItem || isExpanded
                        }
                        // Line items are submitted only once the detail has loaded. In any other
                        // state the new adapter stays empty.
                        lineItemsAdapter.submitList(detailState.lineItems)
                    }

                    orderNumberTv.text = order.orderNumber
                    orderNumberCopyTv.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 0))
                    orderOptionsIv.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 1))
                    orderDateTv.text = order.formattedOrderDate()
                    summaryTotalTv.text = PriceFormatter.formatAmount(false, order.total)

                    expandToggleTv.run {
                        // The toggle text and its end drawable both follow isExpanded and are set
                        // together on every bind.
                        text = context.getText(if (isExpanded) 2132017577 else 2132017967)
                        visibility = View.VISIBLE
                        setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 2))
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            if (isExpanded) 2131231055 else 2131231051,
                            0,
                        )
                    }

                    // When expanded, the loader shows while detail is loading and the status
                    // container shows otherwise. When collapsed, both are hidden.
                    statusLoader.setVisibleOrGone(isExpanded && detailState is OrderDetailLoading)
                    // This is the only place the status container is shown, and only for an
                    // expanded order.
                    deliveryStatusContainer.setVisibleOrGone(isExpanded && detailState !is OrderDetailLoading)

                    detailActionTv.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 3))
                    // The action is visible only when the detail has loaded and reports an
                    // available action. Any null along the chain hides it.
                    detailActionTv.setVisibleOrGone(
                        (detailState as? OrderDetailLoaded)?.sapOrderDetail?.isActionAvailable ?: false,
                    )

                    addressPendingLabel.setVisibleOrGone(orderHistoryItem.isAddressPending())

                    val sapDeliveryName = (detailState as? OrderDetailLoaded)?.sapOrderDetail?.deliveryName
                    // The delivery name from the detail wins unless it is null or empty. For
                    // example, "" falls back to order.deliveryName.
                    recipientTv.text =
                        if (sapDeliveryName.isNullOrEmpty()) order.deliveryName else sapDeliveryName

                    deliveryAddressTv.run {
                        // Strike the address through while it is still pending
                        paintFlags = if (orderHistoryItem.isAddressPending()) {
                            // The flag is set or cleared explicitly on every bind. A recycled view
                            // would otherwise keep the strike-through from an earlier pending
                            // address.
                            paintFlags or Paint.STRIKE_THRU_FLAG
                        } else {
                            paintFlags and Paint.STRIKE_THRU_FLAG.inv()
                        }
                        // Line breaks in the detail address become commas, so "1 Main St\r\nTown"
                        // shows as "1 Main St, Town". If there is no detail address, the order's
                        // own address is formatted instead.
                        text = (detailState as? OrderDetailLoaded)?.sapOrderDetail?.deliveryAddress
                            ?.replace("\r\n", ", ")
                            ?: AddressFormatter.formatAddress(order)
                    }

                    deliveryContactTv.text = order.deliveryContact

                    // The loading message stays up until a loaded detail carries sapOrderDetail.
                    // It also shows for any state that is not OrderDetailLoaded.
                    orderLoadingMessage.setVisibleOrGone(
                        (detailState as? OrderDetailLoaded)?.sapOrderDetail == null,
                    )

                    statusActionTv.setOnClickListener(OrderHistoryClickListener(holder, orderHistoryItem, 4))
                    // Statuses are matched case-insensitively. Locale.US keeps lowercasing from
                    // changing letters such as "I" under other default locales.
                    statusActionTv.setVisibleOrGone(
                        (detailState as? OrderDetailLoaded)?.sapOrderDetail?.statuses?.firstOrNull {
                            it.lowercase(Locale.US) in RefactorSapOrderDetail.ACTIONABLE_STATUSES
                        } != null,
                    )

                    // Each optional amount hides both its title and value when the formatter
                    // returns null.
                    subtotalTitleTv.setVisibleOrGone(orderHistoryItem.formattedSubtotal() != null)
                    subtotalTv.setVisibleOrGone(orderHistoryItem.formattedSubtotal() != null)
                    subtotalTv.text = orderHistoryItem.formattedSubtotal()

                    extendedCareTitleTv.setVisibleOrGone(PriceFormatter.formatOptional(order.extendedCare) != null)
                    extendedCareTv.setVisibleOrGone(PriceFormatter.formatOptional(order.extendedCare) != null)
                    extendedCareTv.text = PriceFormatter.formatOptional(order.extendedCare)

                    freightProtectionTitleTv.setVisibleOrGone(
                        PriceFormatter.formatOptional(order.freightProtection) != null,
                    )
                    freightProtectionTv.setVisibleOrGone(
                        PriceFormatter.formatOptional(order.freightProtection) != null,
                    )
                    freightProtectionTv.text = PriceFormatter.formatOptional(order.freightProtection)

                    // A delivery fee of exactly 0.0 is shown as "FREE" rather than as a formatted
                    // price.
                    deliveryTitleTv.setVisibleOrGone(
                        (if (order.deliveryFee == 0.0) "FREE" else PriceFormatter.formatPrice(order.deliveryFee)) != null,
                    )
                    deliveryTv.text =
                        if (order.deliveryFee == 0.0) "FREE" else PriceFormatter.formatPrice(order.deliveryFee)
                    deliveryTv.setVisibleOrGone(
                        (if (order.deliveryFee == 0.0) "FREE" else PriceFormatter.formatPrice(order.deliveryFee)) != null,
                    )

                    totalTv.text = PriceFormatter.formatAmount(false, order.total)

                    taxTitleTv.setVisibleOrGone(PriceFormatter.formatOptional(order.tax) != null)
                    taxTv.setVisibleOrGone(PriceFormatter.formatOptional(order.tax) != null)
                    taxTv.text = PriceFormatter.formatOptional(order.tax)

                    // When paymentMethods is null, paidWithTv is left exactly as a previous bind
                    // set it.
                    order.paymentMethods?.let { paymentMethods ->
                        val drawableLoader = SpannableDrawableLoader(GlobalScope, paidWithTv)
                        // The extra padding applies only when there is more than one method. It is
                        // passed to the loader only below API 29.
                        val iconPadding = if (paymentMethods.size > 1) 15 else 0
                        // Methods without a name are dropped, and methods without an iconPath get
                        // no icon. If every name is null, the list is empty and the label is
                        // hidden.
                        val paymentLabels = paymentMethods.mapNotNull { method ->
                            method.name?.let { name ->
                                val iconSpan = method.iconPath?.let { iconPath ->
                                    val iconUrl = "https://static.store.example/static/" + iconPath
                                    val sdkInt = Build.VERSION.SDK_INT
                                    // ImageSpan.ALIGN_CENTER exists only from API 29, so older
                                    // versions fall back to baseline alignment.
                                    val alignment =
                                        if (sdkInt >= 29) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
                                    ImageSpan(
                                        drawableLoader.loadDrawable(if (sdkInt >= 29) 0 else iconPadding, iconUrl),
                                        alignment,
                                    )
                                }
                                buildSpannedString {
                                    if (iconSpan != null) {
                                        // The icon span covers a single space that stands in for
                                        // the image. A further space then separates it from the
                                        // name.
                                        inSpans(iconSpan) { append(" ") }
                                    }
                                    append(" ")
                                    append(name)
                                }
                            }
                        }
                        // The label is visible only when at least one method produced a label.
                        paidWithTv.visibility = if (paymentLabels.isNotEmpty()) View.VISIBLE else View.GONE
                        paidWithTv.text = buildSpannedString {
                            append("Paid with ")
                            paymentLabels.forEachIndexed { index, label ->
                                append(label)
                                val size = paymentLabels.size
                                // The separators give ", " between earlier labels and " and "
                                // before the last one. Three labels A, B and C read "A, B and C",
                                // two read "A and B", and one has no separator.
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

                    qffAmountTv.setVisibleOrGone(PriceFormatter.formatOptional(order.qffAmount) != null)
                    // Nothing is formatted when formatOptional returns null. The view is hidden on
                    // the line above in that case.
                    PriceFormatter.formatOptional(order.qffAmount)?.let { amount ->
                        val amountText = qffAmountTv.context.resources.getString(2132017829, amount)
                        val qffLogo = ResourcesCompat.getDrawable(qffAmountTv.resources, 2131231194, null)
                        // If the drawable cannot be loaded, qffAmountTv keeps its earlier text
                        // even though it stays visible.
                        if (qffLogo != null) {
                            // The logo is 28 pixels high, and its width keeps a 64:12 ratio: 28 *
                            // 64 / 12 = 149.33, truncated to 149.
                            qffLogo.setBounds(0, 0, (28 * 64.0 / 12.0).toInt(), 28)
                            qffAmountTv.text = buildSpannedString {
                                append(amountText)
                                append(" ")
                                inSpans(ImageSpan(qffLogo, ImageSpan.ALIGN_BASELINE)) {
                                    append(" ")
                                }
                            }
                        }
                    }

                    groupQffEligible.setVisibleOrGone(order.isQffEligible)

                    // The flag is read again here. Only the preview chosen by the same flag above
                    // is shown or hidden, and the other keeps its previous visibility.
                    if (itemViewModel.ratingRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_REVIEWS)) {
                        productFeedback.setVisibleOrGone(!isFirstItem && !isExpanded)
                    } else {
                        productImagesRv.setVisibleOrGone(!isFirstItem && !isExpanded)
                    }
                    // The line items and the preview are complementary: line items for the first
                    // or an expanded order, the preview otherwise.
                    lineItemsRv.setVisibleOrGone(isFirstItem || isExpanded)
                    // The terms text needs a LinkMovementMethod for any clickable spans in it to
                    // respond to taps.
                    tvQffTerms.movementMethod = LinkMovementMethod()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The branch follows this adapter's own viewType, not the viewType argument. Every row
        // inflated by one adapter therefore has the same layout, and the casts in onBindViewHolder
        // rely on that.
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131559094, parent, false)
                // missingId always holds the ID of the lookup in progress. It must be assigned
                // before each lookup so that the exception below names the view that was actually
                // absent.
                var missingId = 2131361944
                // Each lookup leaves this block on null through return@run, and control falls
                // through to the throw. The block only returns normally once every listed view has
                // been found.
                run {
                    val barFour = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131361945
                    val barOne = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131361946
                    val barThree = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131361947
                    val barTwo = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131361976
                    val btnBuyAgain = ViewUtils.findChildViewById<ComposeView>(view, missingId) ?: return@run
                    missingId = 2131361980
                    // The result is discarded but the view is still required. If it is absent,
                    // inflation fails here just as for the views that are kept.
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362184
                    val deliveredMessageCheckmark =
                        ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362185
                    val deliveredMessageCircle =
                        ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362186
                    val txtDeliveredMessage = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362193
                    val deliveryProgressBar =
                        ViewUtils.findChildViewById<MotionLayout>(view, missingId) ?: return@run
                    missingId = 2131362195
                    val txtProductLabel = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362203
                    val descriptionFour = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362204
                    val descriptionOne = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362207
                    val descriptionThree = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362208
                    val descriptionTwo = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362214
                    ViewUtils.findChildViewById<Barrier>(view, missingId) ?: return@run
                    missingId = 2131362228
                    val dividerV = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362323
                    val expandedProductFeedback =
                        ViewUtils.findChildViewById<ComposeView>(view, missingId) ?: return@run
                    missingId = 2131362446
                    val txtRequestInvoice = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362447
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362453
                    val layoutProductDetail = ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362622
                    val numberFourCircle = ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362623
                    val numberFourText = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362624
                    val numberOneCircle = ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362625
                    val numberOneText = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362626
                    val numberThreeCircle = ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362627
                    val numberThreeText = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362628
                    val numberTwoCircle = ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362629
                    val numberTwoText = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362661
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362662
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362663
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362711
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362712
                    val txtProductPrice = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362744
                    val txtProductQuantity = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362856
                    val layoutGroupProductSupplier =
                        ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362911
                    val txtInvoice = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362912
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362934
                    val viewProgressPlaceholder = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362935
                    val txtDeliveryStatus = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362936
                    val viewDeliveredPlaceholder = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362937
                    val txtPercentMessage = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362967
                    val txtProductTitle = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362979
                    val txtTrackingCode = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362980
                    val trackItemDivider = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131363035
                    val txtUserManuals = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363036
                    val userManualActionDivider = ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    // The arguments are positional and must stay in the order OrderLineItemBinding
                    // declares. Two views of the same type swapped here would still compile.
                    val binding = OrderLineItemBinding(
                        view as ConstraintLayout,
                        barFour, barOne, barThree, barTwo, btnBuyAgain,
                        deliveredMessageCheckmark, deliveredMessageCircle, txtDeliveredMessage,
                        deliveryProgressBar, txtProductLabel,
                        descriptionFour, descriptionOne, descriptionThree, descriptionTwo, dividerV,
                        expandedProductFeedback, txtRequestInvoice, layoutProductDetail,
                        numberFourCircle, numberFourText, numberOneCircle, numberOneText,
                        numberThreeCircle, numberThreeText, numberTwoCircle, numberTwoText,
                        txtProductPrice, txtProductQuantity, layoutGroupProductSupplier, txtInvoice,
                        viewProgressPlaceholder, txtDeliveryStatus, viewDeliveredPlaceholder, txtPercentMessage,
                        txtProductTitle, txtTrackingCode, trackItemDivider, txtUserManuals,
                        userManualActionDivider,
                    )
                    return OrderHistoryItemViewHolder(binding, viewModel)
                }
                // This is reached only when a lookup inside run returned null. The message names
                // the first absent view by resource name, not by numeric ID.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131559093, parent, false)
                var missingId = 2131361906
                run {
                    val addressPendingLabel = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362005
                    val statusActionTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362188
                    val deliveryAddressTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362190
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362191
                    val recipientTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362192
                    val deliveryContactTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362194
                    val deliveryStatusContainer =
                        ViewUtils.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
                    missingId = 2131362196
                    val deliveryTitleTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362197
                    val deliveryTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362215
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362324
                    ViewUtils.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = 2131362325
                    val extendedCareTitleTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362326
                    val extendedCareTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362386
                    val freightProtectionTitleTv =
                        ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362387
                    val freightProtectionTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362406
                    val groupQffEligible = ViewUtils.findChildViewById<Group>(view, missingId) ?: return@run
                    missingId = 2131362448
                    val orderOptionsIv = ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362454
                    val detailActionTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362455
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362460
                    ViewUtils.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = 2131362473
                    val qffAmountTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362505
                    val lineItemsRv = ViewUtils.findChildViewById<RecyclerView>(view, missingId) ?: return@run
                    missingId = 2131362651
                    val orderLoadingMessage = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362659
                    val paidWithTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362673
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362725
                    val productFeedback = ViewUtils.findChildViewById<ComposeView>(view, missingId) ?: return@run
                    missingId = 2131362726
                    val productImagesRv = ViewUtils.findChildViewById<RecyclerView>(view, missingId) ?: return@run
                    missingId = 2131362743
                    ViewUtils.findChildViewById<View>(view, missingId) ?: return@run
                    missingId = 2131362838
                    val expandToggleTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362894
                    val statusLoader =
                        ViewUtils.findChildViewById<ContentLoadingProgressBar>(view, missingId) ?: return@run
                    missingId = 2131362904
                    val subtotalTitleTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362905
                    val subtotalTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362938
                    val taxTitleTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362939
                    val taxTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362973
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131362974
                    val totalTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363002
                    val orderDateTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363003
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363006
                    val orderNumberCopyTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363012
                    val orderNumberTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363013
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363014
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363015
                    val tvQffTerms = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363016
                    val summaryTotalTv = ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = 2131363017
                    ViewUtils.findChildViewById<TextView>(view, missingId) ?: return@run
                    // The arguments are positional and must stay in the order
                    // OrderHistoryItemBinding declares. The root cast to CardView requires that
                    // this layout's top view is a CardView.
                    val binding = OrderHistoryItemBinding(
                        view as CardView,
                        addressPendingLabel, statusActionTv, deliveryAddressTv, recipientTv, deliveryContactTv,
                        deliveryStatusContainer, deliveryTitleTv, deliveryTv, extendedCareTitleTv, extendedCareTv,
                        freightProtectionTitleTv, freightProtectionTv, groupQffEligible, orderOptionsIv,
                        detailActionTv, qffAmountTv, lineItemsRv, orderLoadingMessage, paidWithTv,
                        productFeedback, productImagesRv, expandToggleTv, statusLoader, subtotalTitleTv,
                        subtotalTv, taxTitleTv, taxTv, totalTv, orderDateTv, orderNumberCopyTv, orderNumberTv,
                        tvQffTerms, summaryTotalTv,
                    )
                    return OrderHistoryViewHolder(binding, viewModel)
                }
                // This is reached only when a lookup inside run returned null. It names the first
                // absent view of the order layout.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
