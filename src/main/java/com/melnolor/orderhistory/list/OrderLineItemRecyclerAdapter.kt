/*
 * Binds order line items into a RecyclerView. Each row shows a four-stage delivery progress bar,
 * product details, a seller line, an optional rating composable and action buttons. ListAdapter
 * diffs view states, and onCreateViewHolder hands the same view model to every ViewHolder. bind
 * then copies each field of OrderLineItemViewState into the row's views. The view model is shared
 * state: it answers isTablet and isReviewFeatureEnabled, it supplies the orderHistory stream the
 * rating composable observes, and it receives the image, title and action-button clicks. The
 * companion's bindSoldByText builds the seller line, whose clickable name opens a view intent
 * itself instead of going through the view model.
 */
package com.melnolor.orderhistory.list

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.common.utils.visibleIf
import com.melnolor.compose.composables.AppTheme
import com.melnolor.databinding.ItemOrderLineItemBinding
import com.melnolor.deeplink.links.SellerUrlAction
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderLineItemRecyclerAdapter(
    private val viewModel: OrderHistoryListViewModel
) : ListAdapter<OrderLineItemViewState, OrderLineItemRecyclerAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<OrderLineItemViewState>() {
        /**
         * Rows are matched by orderItem.id alone, so a changed status for the same item updates
         * the existing row instead of removing and inserting one.
         */
        override fun areItemsTheSame(
            oldItem: OrderLineItemViewState,
            newItem: OrderLineItemViewState
        ) = oldItem.orderItem.id == newItem.orderItem.id

        /**
         * Any difference under the state's equals triggers a rebind of that row through
         * onBindViewHolder.
         */
        override fun areContentsTheSame(
            oldItem: OrderLineItemViewState,
            newItem: OrderLineItemViewState
        ) = oldItem == newItem
    }
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderLineItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Every holder created by this adapter shares the adapter's single view model instance.
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        val binding: ItemOrderLineItemBinding,
        val viewModel: OrderHistoryListViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so bind sets nearly every view on each call. Stage text, stage
         * descriptions and the scene are only set when their values are non-null, so a null leaves
         * the view as it was.
         */
        fun bind(state: OrderLineItemViewState) {
            // A null stageResId skips scene setup for this bind.
            state.stageResId?.let { setInitialScene(resId = it, viewModel = viewModel) }

            // If tablet then disable tappable areas
            if (viewModel.isTablet()) {
                disableTransitionsBetweenScenes()
            }

            binding.dividerV.visibleIf(state.showDivider)

            binding.deliveryProgressBar.visibleIf(state.progressBarIsVisible)

            setupStageUI(
                stageProgress = state.stageOneProgress,
                stageText = state.stageOneNumberText,
                numberTextView = binding.numberOneText,
                circleIconImageView = binding.numberOneCircle,
                descriptionTextView = binding.descriptionOne,
                barView = binding.barOne,
            )

            // Stage two's description depends on whether the stage is handled by a marketplace
            // seller or the warehouse. Stage three takes its text straight from the state. Stages
            // one and four pass no description, so setupStageUI leaves those description views'
            // text unchanged.
            val stageTwoDescriptionText = binding.root.context
                .getString(if (state.stageTwoIsMarketplace) R.string.delivery_progress_bar_processing_with_seller else R.string.delivery_progress_bar_processing_in_warehouse)
            setupStageUI(
                stageProgress = state.stageTwoProgress,
                stageText = state.stageTwoNumberText,
                stageDescription = stageTwoDescriptionText,
                numberTextView = binding.numberTwoText,
                circleIconImageView = binding.numberTwoCircle,
                descriptionTextView = binding.descriptionTwo,
                barView = binding.barTwo,
            )

            setupStageUI(
                stageProgress = state.stageThreeProgress,
                stageText = state.stageThreeNumberText,
                stageDescription = state.stageThreeText,
                numberTextView = binding.numberThreeText,
                circleIconImageView = binding.numberThreeCircle,
                descriptionTextView = binding.descriptionThree,
                barView = binding.barThree
            )
            // Stage four passes neither number text nor description, so only its colors and circle
            // icon follow the stage state.
            setupStageUI(
                stageProgress = state.stageFourProgress,
                numberTextView = binding.numberFourText,
                circleIconImageView = binding.numberFourCircle,
                descriptionTextView = binding.descriptionFour,
                barView = binding.barFour,
            )

            binding.deliveryStatusTv.apply {
                text = state.statusMessage
                // A null statusMessage hides the status view.
                visibleIf(state.statusMessage != null)
            }

            // The circle, checkmark and text all test the same deliveredMessage, so they appear
            // and disappear together.
            binding.deliveredMessageCircle.visibleIf(state.deliveredMessage != null)
            binding.deliveredMessageCheckmark.visibleIf(state.deliveredMessage != null)

            binding.deliveredMessageTv.apply {
                text = state.deliveredMessage
                visibleIf(state.deliveredMessage != null)
            }

            binding.itemIv.apply {
                setOnClickListener { viewModel.itemImageClicked(state.orderItem) }
                // With no preview image, toUri is skipped and setImageURI receives null.
                setImageURI(state.orderItem.previewImage?.toUri())
            }

            binding.titleTv.apply {
                text = state.orderItem.title
                setOnClickListener { viewModel.itemTitleClicked(state.orderItem) }
            }

            binding.soldByTv.apply {
                // Builds the seller line, whose supplier name, when present, carries a
                // ClickableSpan that opens the seller page.
                bindSoldByText(this, state.orderItem)
                BindingAdapters.bindLinkMovementMethod(
                    this,
                    true
                )
            }


            binding.priceTv.apply {
                text = state.priceText
                visibleIf(state.priceText != null)
            }

            binding.quantityTv.apply {
                // Unlike price, quantity has no visibility toggle and is always shown.
                text = state.quantityText
            }

            // Visibility follows showReview alone. Compose content is only set here when the
            // review feature flag is also on.
            val showReview = returnIfReviewCanBeLeft(state)
            binding.expandedProductFeedback.visibleIf(showReview)
            if (showReview && viewModel.isReviewFeatureEnabled())
                binding.expandedProductFeedback.apply {
                    // Disposing when detached or released from the recycled-view pool keeps the
                    // composition from outliving its row.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent {
                        AppTheme {
                            // collectAsState recomposes the rating whenever orderHistory emits, so
                            // saved feedback shows up without a RecyclerView rebind.
                            val orderHistoryList = viewModel.orderHistory.collectAsState().value
                            // Takes the first order with the same orderCode, then the first
                            // feedback entry whose productId equals the item id. A miss at either
                            // step passes null as the existing rating.
                            val matchingProductRating = orderHistoryList.find {
                                it.order.orderCode == state.order.orderCode
                            }?.productFeedbackList?.find { it.productId == state.orderItem.id }
                            OrderLineItemRating(
                                onRatingChanged = {
                                        productId, orderId, rating ->
                                    viewModel.updateRating(productId, orderId, rating, state.order)
                                },
                                onWriteReviewClick = { productId, rating, productTitle, productImage ->
                                    viewModel.navigateToReview(
                                        WriteReviewData(
                                            orderCode = state.order.orderCode,
                                            productId = productId,
                                            rating = rating,
                                            productTitle = productTitle,
                                            imageUrl = productImage,
                                            orderDate = state.order.formattedPaidAtDate
                                        )
                                    )
                                },
                                existingProductRatingItem = matchingProductRating
                            )
                        }
                    }
                }

            // The divider and button share one flag, so they always toggle together.
            binding.trackItemDivider.visibleIf(state.trackItemIsVisible)
            binding.trackItemButton.apply {
                visibleIf(state.trackItemIsVisible)

                setOnClickListener {
                    viewModel.itemTrackClicked(state.orderStatus, state.sapItem)
                }
            }

            binding.supportActionButton.apply {
                text = state.getSupportButtonText
                setOnClickListener {
                    viewModel.itemContactClicked(state.order, state.orderItem)
                }
            }

            // As with tracking, the divider and button are shown or hidden as a pair.
            binding.userManualActionDivider.visibleIf(state.userManualIsVisible)
            binding.userManualActionButton.apply {
                visibleIf(state.userManualIsVisible)
                setOnClickListener {
                    viewModel.itemUserManualClicked(state.orderItem)
                }
            }

            binding.invoiceActionButton.apply {
                text = state.invoiceButtonText
                setOnClickListener {
                    viewModel.itemInvoiceClicked(state.order, state.orderItem)
                }
            }

        }

        /**
         * Both conditions must hold. For example, a trackingStatus of "delivered" in any letter
         * case matches DELIVERED, but canSubmitReview false still returns false.
         */
        private fun returnIfReviewCanBeLeft(state: OrderLineItemViewState) =
            state.orderItem.trackingStatus.equals(SapOrderItemStatus.DELIVERED, ignoreCase = true) && state.orderItem.canSubmitReview

        /**
         * Maps one stage's state to colors and an icon. The number and description share one text
         * color, and the bar uses the outline color only when PENDING. For example, CURRENT gives
         * on-surface text, the current circle drawable and a shipping-colored bar, while PENDING
         * gives outline-colored text and bar with the pending circle.
         */
        private fun setupStageUI(
            stageProgress: OrderHistoryStageUiState,
            stageText: CharSequence? = null,
            stageDescription: CharSequence? = null,
            numberTextView: TextView,
            descriptionTextView: TextView,
            barView: View,
            circleIconImageView: ImageView
        ) {

            // This when covers all three stage states with no else branch, so adding a state
            // forces this mapping to be updated.
            val stageColorTextRes: Int = when (stageProgress) {
                OrderHistoryStageUiState.CURRENT -> com.melnolor.common.R.color.color_on_surface_material_3
                OrderHistoryStageUiState.COMPLETED -> com.melnolor.common.R.color.color_shipping
                OrderHistoryStageUiState.PENDING -> com.melnolor.common.R.color.color_outline_material_3
            }

            // The color is resolved against the theme of the number view's context, so themed
            // color resources take effect.
            val stageTextColor = ResourcesCompat.getColor(
                numberTextView.resources,
                stageColorTextRes,
                numberTextView.context.theme
            )

            numberTextView.setTextColor(stageTextColor)
            // Null stage text leaves the existing text in place instead of clearing it.
            stageText?.let { numberTextView.text = it }

            val stageCircleIconRes: Int = when (stageProgress) {
                OrderHistoryStageUiState.PENDING -> R.drawable.delivery_progress_bar_circle_pending
                OrderHistoryStageUiState.COMPLETED -> R.drawable.delivery_progress_bar_circle_completed
                OrderHistoryStageUiState.CURRENT -> R.drawable.delivery_progress_bar_circle_current
            }

            circleIconImageView.setImageResource(stageCircleIconRes)

            descriptionTextView.setTextColor(stageTextColor)
            stageDescription?.let { descriptionTextView.text = it }

            // Here else covers both CURRENT and COMPLETED, which share the shipping color.
            val barColorTextRes: Int = when (stageProgress) {
                OrderHistoryStageUiState.PENDING -> com.melnolor.common.R.color.color_outline_material_3
                else -> com.melnolor.common.R.color.color_shipping
            }
            val barColor = ResourcesCompat.getColor(
                numberTextView.resources,
                barColorTextRes,
                numberTextView.context.theme
            )
            barView.setBackgroundColor(barColor)
        }

        /**
         * Runs in the view model's scope, not the view's. delay(1) suspends, so setTransition runs
         * after bind has returned. On tablets the given resId is ignored and the tablet scene is
         * used.
         */
        private fun setInitialScene(resId: Int, viewModel: OrderHistoryListViewModel) {
            viewModel.viewModelScope.launch {
                delay(1)
                val initialResId = if (viewModel.isTablet()) {
                    R.id.stage_tablet
                } else {
                    resId
                }

                // Passing the same id as both start and end puts the progress bar in one fixed
                // scene.
                binding.deliveryProgressBar.setTransition(initialResId, initialResId)
            }
        }

        /**
         * GONE also removes the four areas from layout, not just from view.
         */
        private fun disableTransitionsBetweenScenes() {
            binding.tappableAreaOne.visibility = View.GONE
            binding.tappableAreaTwo.visibility = View.GONE
            binding.tappableAreaThree.visibility = View.GONE
            binding.tappableAreaFour.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Produces the sold-by label, a space, and either the supplier name as a link or the
         * platform's own sold-by text. A null item returns at once and leaves the view's current
         * text in place.
         */
        fun bindSoldByText(view: TextView, orderHistoryItem: RefactorOrderHistoryItem?) {
            if (orderHistoryItem == null) {
                return
            }
            val spannableStringBuilder = SpannableStringBuilder()
            val soldBy = view.context.resources.getString(com.melnolor.common.R.string.marketplace_sold_by)
            spannableStringBuilder.append(soldBy)
            spannableStringBuilder.append(" ")

            // A seller link needs both a name and a slug. If either is missing, the plain
            // sold-by-Melnolor text is shown instead.
            if (orderHistoryItem.supplierName != null && orderHistoryItem.supplierSlug != null) {
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                            // SellerUrlAction.format turns the supplier slug into the address for
                            // the view intent.
                            data = Uri.parse(SellerUrlAction.format(orderHistoryItem.supplierSlug))
                        }
                        // The activity is started from the tapped widget's context.
                        widget.context.startActivity(browserIntent)
                    }
                }
                // The span begins where the name is appended. For example, a 7-character label
                // plus the space makes from 8, so the span covers 8 up to 8 plus the name's
                // length.
                val from = spannableStringBuilder.length
                spannableStringBuilder.append(orderHistoryItem.supplierName)
                spannableStringBuilder.setSpan(
                    clickableSpan,
                    from,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                val melnolorText = view.context.resources.getString(com.melnolor.common.R.string.marketplace_sold_by_melnolor)
                spannableStringBuilder.append(melnolorText)
            }

            // The view receives a SpannedString built from the builder, so the text set on the
            // view is immutable.
            view.text = SpannedString(spannableStringBuilder)
        }
    }
}
