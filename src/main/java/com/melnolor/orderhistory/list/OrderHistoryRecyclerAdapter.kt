/*
 * Renders each past order as one RecyclerView row from an OrderHistoryListItemViewState and sends
 * row clicks back to the shared OrderHistoryListViewModel. The ListAdapter matches rows by order
 * code. Each bind in ViewHolder fills the order details, status, address, cost breakdown and
 * payment text, and decides what to show from whether the row is at position 0. On each bind,
 * isReviewFeatureEnabled picks the product area: either a Compose feedback view that reads live
 * state from the view model's orderHistory flow, or a nested images adapter. Companion helpers
 * build spanned text with inline images for savings and payment methods.
 */
package com.melnolor.orderhistory.list

import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.common.utils.AsyncSpannableDrawableGetter
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.common.utils.visibleIf
import com.melnolor.compose.composables.AppTheme
import com.melnolor.databinding.ItemOrderHistoryNewBinding
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.norvotec.refactormodel.RefactorOrderHistoryPaymentMethod
import kotlinx.coroutines.GlobalScope

/**
 * One view model instance is shared by the adapter, every holder it creates and the nested
 * adapters those holders build.
 */
class OrderHistoryRecyclerAdapter(private val viewModel: OrderHistoryListViewModel) :
    ListAdapter<OrderHistoryListItemViewState, OrderHistoryRecyclerAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<OrderHistoryListItemViewState>() {
            override fun areItemsTheSame(
                oldItem: OrderHistoryListItemViewState,
                newItem: OrderHistoryListItemViewState
            ): Boolean {
                // Identity is the order code alone, so a state update for the same order is
                // treated as a change to an existing row, not a removal plus an insertion.
                return oldItem.order.orderCode == newItem.order.orderCode
            }

            override fun areContentsTheSame(
                oldItem: OrderHistoryListItemViewState,
                newItem: OrderHistoryListItemViewState
            ): Boolean {
                // Any difference under the state's equals makes DiffUtil report a change, which
                // leads to a fresh onBindViewHolder for that row.
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderHistoryNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = getItem(position)

        // The first-row flag is passed in and not stored in the state, so a holder's styling
        // depends only on the position it had at its last bind.
        holder.bind(order, position == 0)
    }

    override fun onCurrentListChanged(
        previousList: List<OrderHistoryListItemViewState>,
        currentList: List<OrderHistoryListItemViewState>
    ) {
        // The diff does not compare positions, so when the top order changes, the old and the new
        // top are bound again to update their first-order styling.
        val oldTop = previousList.firstOrNull()?.order?.orderCode
        // Example: the previous list [A, B] becomes [C, A, B]; oldTop is A and the new top is C,
        // so index 0 (C) and index 1 (A) are notified. If A had been removed, only index 0 would
        // be notified.
        if (oldTop != currentList.firstOrNull()?.order?.orderCode) {
            currentList.forEachIndexed { index, item ->
                if (index == 0 || item.order.orderCode == oldTop) notifyItemChanged(index)
            }
        }
    }

    class ViewHolder(
        private val binding: ItemOrderHistoryNewBinding,
        private val viewModel: OrderHistoryListViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            state: OrderHistoryListItemViewState,
            isFirstOrder: Boolean,
        ) {
            // The feature check runs on every bind, and the matching branch near the end of bind
            // sets visibility only for the view that this branch filled.
            if (viewModel.isReviewFeatureEnabled()) {
                with(binding.productFeedback) {
                    // This strategy disposes of the composition when the row leaves the window or
                    // its holder is released from the recycled pool; setContent below then builds
                    // a new one on the next bind.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                    )
                    setContent {
                        AppTheme {
                            ProductFeedback(state, isFirstOrder)
                        }
                    }
                }
            } else {
                // A new images adapter, holding this row's state, replaces the old one on every
                // bind.
                val adapter = OrderHistoryImagesAdapter(viewModel, state)
                binding.productImagesRv.adapter = adapter
                adapter.submitList(state.order.lineItems)
            }

            // The line item adapter is also replaced on every bind, and items are submitted only
            // when the SAP status is Loaded. In any other status the new adapter has no list, so
            // line items from an earlier bind are not shown.
            val lineItemAdapter = OrderLineItemRecyclerAdapter(viewModel)
            binding.lineItemsRv.adapter = lineItemAdapter
            val status = state.sapStatus

            if (status is SapStatus.Loaded) {
                // This sets the flag on the first loaded line item object before it is submitted.
                // A collapsed first order gets no divider, an expanded first order gets one, and
                // every other row gets one.
                status.lineItems.firstOrNull()?.apply {
                    showDivider = !isFirstOrder || state.isExpanded
                }
                lineItemAdapter.submitList(status.lineItems)
            }

            /**
             * Order Details
             */
            binding.tvOrderCode.text = state.order.orderCode

            // The invoice label and its chevron both call the same view model method, so either
            // one opens the invoice.
            binding.tvInvoice.setOnClickListener {
                viewModel.invoiceClicked(state.order)
            }

            binding.invoiceChevron.setOnClickListener {
                viewModel.invoiceClicked(state.order)
            }

            binding.tvDateCreated.text = state.order.formattedPaidAtDate
            binding.tvTotalPrice.text = state.totalCost
            binding.showDetailsBtn.apply {
                text = context.getText(
                    if (state.isExpanded) R.string.hide_details
                    else R.string.show_details
                )
                // INVISIBLE rather than GONE keeps the button's space in the layout when the order
                // cannot expand.
                visibility = if (state.canExpand) View.VISIBLE else View.INVISIBLE
                setOnClickListener { viewModel.showDetailsClicked(state) }
                // The arguments are start, top, end and bottom, so only the end drawable is set,
                // and it flips between the up and down arrows with the expansion state.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this,
                    0,
                    0,
                    if (state.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                    0,
                )
            }

            /**
             * Order Status
             */
            visibleIf(binding.statusLoader, state.orderStatusIsLoading)
            visibleIf(binding.deliveryStatusContainer, state.orderStatusIsVisible)
            with(binding.itemOrderHistoryChangeAddressBtn) {
                setOnClickListener {
                    // The handler captures the state bound at this moment, so it passes the SAP
                    // status as it stood at the last bind.
                    viewModel.changeAddressClicked(
                        state.order,
                        state.sapStatus,
                    )
                }
                visibleIf(this, state.changeAddressIsVisible)
            }
            visibleIf(binding.addressPendingLabel, state.addressChangePending)
            binding.deliveryName.text = state.deliveryName
            binding.deliveryAddress.apply {
                // The strike flag is toggled on the paint, so it stays in place until a later bind
                // clears it.
                strikethrough(this, state.addressChangePending)
                text = state.deliveryAddress
            }
            binding.deliveryPhone.text = state.deliveryPhone
            visibleIf(binding.orderLoadingMessage, state.showOrderLoadingMessage)
            binding.cancelOrderBtn.apply {
                setOnClickListener {
                    viewModel.cancelOrderClicked(state.order)
                }
                visibleIf(this, state.cancelOrderIsVisible)
            }

            // The title and the value appear and disappear together, both keyed on whether the
            // subtotal is non-null. The cost rows below follow the same rule.
            visibleIf(binding.subtotalTitleTv, state.subtotal != null)
            visibleIf(binding.subtotalValueTv, state.subtotal != null)
            binding.subtotalValueTv.text = state.subtotal

            visibleIf(binding.extendedCareTitleTv, state.extendedCareCost != null)
            visibleIf(binding.extendedCareValueTv, state.extendedCareCost != null)
            binding.extendedCareValueTv.text = state.extendedCareCost

            visibleIf(binding.freightProtectionTitleTv, state.freightProtectionCost != null)
            visibleIf(binding.freightProtectionValueTv, state.freightProtectionCost != null)
            binding.freightProtectionValueTv.text = state.freightProtectionCost

            visibleIf(binding.deliveryTitleTv, state.deliveryCost != null)
            binding.deliveryValueTv.text = state.deliveryCost
            visibleIf(binding.deliveryValueTv, state.deliveryCost != null)

            binding.totalValueTv.text = state.totalCost

            visibleIf(binding.taxTitleTv, state.taxTotal != null)
            binding.taxValueTv.apply {
                visibleIf(this, state.taxTotal != null)
                text = state.taxTotal
            }

            bindPaidWith(binding.paidWithTv, state.order.paymentMethods)

            // Visibility is set here because bindKfSavings returns early on null and leaves the
            // text as it was.
            with(binding.kfSavingsTv) {
                visibleIf(this, state.kfSavings != null)
                bindKfSavings(this, state.kfSavings)
            }

            visibleIf(binding.groupQffEligible, state.order.eligibleForQff)
            BindingAdapters.bindLinkMovementMethod(binding.tvQffTerms, true)

            // The same visibility rule applies to whichever product view the branch at the top of
            // bind filled.
            if (viewModel.isReviewFeatureEnabled()) {
                visibleIf(
                    binding.productFeedback,
                    state.productImagesAreVisible(isFirstOrder)
                )
            } else {
                visibleIf(
                    binding.productImagesRv,
                    state.productImagesAreVisible(isFirstOrder)
                )
            }
            visibleIf(
                binding.lineItemsRv,
                state.lineItemsAreVisible(isFirstOrder)
            )
        }

        /**
         * Shows the rating UI for this order, matched by order code against the latest list from
         * the view model.
         */
        @Composable
        private fun ProductFeedback(
            order: OrderHistoryListItemViewState,
            isFirstOrder: Boolean
        ) {
            // collectAsState recomposes this function whenever orderHistory emits a new list.
            val orderHistory by viewModel.orderHistory.collectAsState()
            // Read the latest state of this order from the view model rather than the bound snapshot
            val currentOrder = orderHistory.firstOrNull {
                it.order.orderCode == order.order.orderCode
            }
            // Nothing is drawn if the order is missing from the latest list or has no feedback
            // list. Rating updates use the latest state's order, while write-review arguments and
            // the show-details and canBeReviewed inputs come from the bound snapshot.
            currentOrder?.productFeedbackList?.let { feedbackList ->
                currentOrder?.let { state ->
                    OrderHistoryProductRating(
                        upsertItemRating = { itemProductId, feedbackId, rating ->
                            viewModel.updateRating(
                                itemProductId,
                                feedbackId,
                                rating,
                                state.order
                            )
                        },
                        argumentsForWriteReview = { productId, rating, productTitle, productImage ->
                            viewModel.navigateToReview(
                                WriteReviewData(
                                    order.order.orderCode,
                                    productId,
                                    rating,
                                    productTitle,
                                    productImage,
                                    order.order.formattedPaidAtDate,
                                ),
                            )
                        },
                        uiState = OrderHistoryProductRatingUiState(
                            feedbackList = feedbackList,
                            showDetails = { viewModel.showDetailsClicked(order) },
                            canBeReviewed = order.hasProductCanBeReviewed(isFirstOrder)
                        )
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Builds the formatted savings string followed by an inline logo image. The call does
         * nothing when the savings value is null or the drawable cannot be loaded.
         */
        @JvmStatic
        fun bindKfSavings(view: TextView, kfSavings: String?) {
            kfSavings ?: return

            val savingsText = view.context.resources.getString(R.string.order_kf_savings, kfSavings)
            val drawable = ResourcesCompat.getDrawable(view.resources, R.drawable.kf_logo, null)
                ?: return

            // The bounds come from the ratio applied to a fixed height: 28 × 64 / 12 = 149.33,
            // which truncates to 149, so the logo is drawn at 149 by 28 pixels.
            val kfLogoRatio = 64.0 / 12.0
            val desiredHeight = 28
            val rescaledWidth = (desiredHeight * kfLogoRatio).toInt()
            drawable.setBounds(0, 0, rescaledWidth, desiredHeight)

            // The appended space separates the text from the logo. A second space, added below, is
            // the character that the image span replaces.
            val spannableString = SpannableStringBuilder()
                .append(savingsText)
                .append(" ")

            val savingsImage = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            spannableString.apply {
                val start = spannableString.length
                // The start index is taken before the extra space is appended, so the span covers
                // exactly that one space. For example, "Save $5" plus a space gives length 8, and
                // the span covers 8 to 9.
                val end = spannableString.apply { append(" ") }.length
                setSpan(savingsImage, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The builder is copied into an immutable SpannedString before it is set on the view.
            view.text = SpannedString(spannableString)
        }

        @JvmStatic
        fun strikethrough(view: TextView, show: Boolean) {
            view.apply {
                // Only the strike-through bit is set or cleared, and all other paint flags are
                // kept.
                paintFlags = if (show) {
                    paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                }
            }
        }

        private const val PAID_WITH = "Paid with "
        private const val REPLACEMENT_SPACE = " "

        @JvmStatic
        fun bindPaidWith(
            view: TextView,
            paymentMethods: List<RefactorOrderHistoryPaymentMethod>?,
        ) {
            // A null list hides the view.
            val methods = paymentMethods ?: run { view.visibility = View.GONE; return }

            // The payment icons are loaded through this getter, which is bound to GlobalScope and
            // the target view.
            val drawableGetter = AsyncSpannableDrawableGetter(GlobalScope, view)
            // The non-zero offset applies only when there are several methods, and imageFor uses
            // it only below Android Q.
            val drawableOffset = if (methods.size > 1) 15 else 0

            val spannableStrings = methods.mapNotNull { paymentMethod ->
                spannableDescriptionOf(paymentMethod, drawableGetter, drawableOffset)
            }

            // The view is hidden when no method has fuzzyText, but the "Paid with " text is still
            // assigned.
            view.visibility = if (spannableStrings.isNotEmpty()) View.VISIBLE else View.GONE

            view.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(PAID_WITH)
                    // With three methods A, B and C the text reads "Paid with A, B and C". Two
                    // give "A and B", and one gives just "A".
                    spannableStrings.forEachIndexed { index, spannable ->
                        append(spannable)
                        append(separator(index, spannableStrings.size))
                    }
                },
            )
        }

        private fun spannableDescriptionOf(
            paymentMethod: RefactorOrderHistoryPaymentMethod,
            drawableGetter: AsyncSpannableDrawableGetter,
            offset: Int,
        ): CharSequence? {
            // A method without fuzzyText is dropped completely, even if it has an icon.
            val text = paymentMethod.fuzzyText ?: return null

            val image = imageFor(paymentMethod, drawableGetter, offset)

            val spannableString = SpannableStringBuilder()

            // The icon, when present, replaces a single placeholder space at the start, and the
            // text follows after its own leading space.
            if (image != null) {
                spannableString.apply {
                    val start = spannableString.length
                    val end = spannableString.apply { append(REPLACEMENT_SPACE) }.length
                    setSpan(image, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            spannableString.append(" $text")

            return SpannedString(spannableString)
        }

        private fun imageFor(
            paymentMethod: RefactorOrderHistoryPaymentMethod,
            drawableGetter: AsyncSpannableDrawableGetter,
            offsetPreQ: Int,
        ): ImageSpan? {
            // Without an icon path the method is shown as text only.
            val iconPath = paymentMethod.iconPath ?: return null

            // The icon path is appended to a fixed static base. On Q and above the offset is 0,
            // because center alignment is used instead.
            val icon = drawableGetter.getDrawable(
                "https://static.shop.example/static/$iconPath",
                2f,
                30,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 0 else offsetPreQ,
            )

            // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29 (Q), so older versions fall
            // back to baseline alignment together with the offset chosen above.
            return ImageSpan(icon, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)
        }

        private fun separator(index: Int, size: Int): String {
            return when {
                // Trace for size 3: index 0 gets ", ", index 1 fails the first test (1 is not
                // below 1) and gets " and ", and index 2 gets "".
                size > 2 && index < size - 2 -> ", "
                size > 1 && index < size - 1 -> " and "
                else -> ""
            }
        }
    }
}
