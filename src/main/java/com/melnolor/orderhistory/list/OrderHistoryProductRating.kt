/*
 * Renders order-history product rows, where each item shows a tappable product image and delivered
 * items also get a rating card with a label, a star bar and an animated review button.
 * OrderHistoryProductRating walks the UI state's item list and passes each delivered item to
 * OrderHistoryProductRatingContent. That function derives the rating, button label and icon, then
 * lays them out inside OrderHistoryProductRatingContainer. Star changes go up through
 * doUpdateRating and button taps through goToReview. Nothing here stores a new rating, so the
 * displayed stars only change when the caller supplies updated state.
 */
package com.melnolor.orderhistory.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gowtham.ratingbar.RatingBarStyle
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorIconButton
import com.melnolor.compose.composables.MelnolorIconButtonVariant
import com.melnolor.compose.composables.MelnolorRatingBar
import com.melnolor.compose.previews.MelnolorPreview
import com.norvotec.refactorresponse.toProductRating

@Composable
internal fun OrderHistoryProductRating(
    doUpdateRating: (transactionId: String, feedbackId: String, toFloat: Float) -> Unit,
    goToReview: (
        productId: String,
        rating: Float,
        title: String,
        image: String
    ) -> Unit,
    uiState: OrderHistoryProductRatingUiState
) {
    // An empty list emits nothing at all, not even the outer Column.
    if (uiState.itemList.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        uiState.itemList.forEach { item ->
            key(item.productId) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every image tap calls the same state-level showDetailsClicked with no
                    // argument, so the callback itself is not told which product was tapped.
                    val imageModifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        .requiredSize(96.dp)
                        .clickable { uiState.showDetailsClicked() }
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = item.productImage,
                            contentScale = ContentScale.Crop
                        ),
                        contentDescription = null,
                        modifier = imageModifier
                    )
                    // The comparison ignores case, so "delivered" and "Delivered" both match.
                    // Items with any other status show only the image.
                    if (item.trackingStatus.equals(SapOrderItemStatus.DELIVERED, ignoreCase = true)) {
                        OrderHistoryProductRatingContent(
                            doUpdateRating = doUpdateRating,
                            goToReview = goToReview,
                            state = item
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun OrderHistoryProductRatingContent(
    state: ProductRatingItem,
    doUpdateRating: (String, String, Float) -> Unit,
    goToReview: (String, Float, String, String) -> Unit,
) {
    // A missing productRating becomes 0f, which also hides the review button because
    // shouldShowWriteShareReviewBtn needs a rating above zero.
    val rating = state.productRating?.toProductRating() ?: 0f
    val ratingLabel = state.ratingLabel
    val isPositiveRating = state.hasHighRating()
    val btnLabelDetail = stringResource(R.string.rating_btn_txt_write_review)
    val btnLabelSubmit = stringResource(R.string.rating_btn_txt_submit)
    // The label and icon both follow hasHighRating, so they switch together. The icon call always
    // passes false as its second argument here.
    val btnLabel = getButtonLabel(isPositiveRating, btnLabelDetail, btnLabelSubmit)
    val btnIconVector = getButtonIconRes(isPositiveRating, false)
    // The button needs both conditions. For example, a rating of 4 with canSubmitReview false
    // keeps it hidden, and a rating of 0 with canSubmitReview true also keeps it hidden.
    val shouldShowWriteShareReviewBtn = rating > 0.0f && state.canSubmitReview

    OrderHistoryProductRatingContainer {
        RatingLabel(ratingLabel)
        // The stars are editable only while the rating is not high and review submission is
        // allowed. Once hasHighRating is true, the bar ignores changes.
        ListItemRating(
            doUpdateRating = doUpdateRating,
            rating = rating,
            productId = state.productId,
            feedbackItemId = state.feedbackItemId,
            canUpdateRating = !isPositiveRating && state.canSubmitReview
        )
        AnimatedVisibility(visible = shouldShowWriteShareReviewBtn) {
            // Keying the Crossfade on the label string fades between the two captions when
            // isPositiveRating flips, instead of swapping them abruptly.
            Crossfade(targetState = btnLabel) { label ->
                MelnolorIconButton(
                    onButtonClick = {
                        val rateProductId = state.productId
                        val rateProductTitle = state.productTitle
                        val rateProductImage = state.productImage
                        if (rateProductId != null && rateProductTitle != null && rateProductImage != null) {
                            // The rating passed on is the value computed from state in this
                            // composition, and the call is skipped silently if the id, title or
                            // image is null.
                            goToReview(rateProductId, rating, rateProductTitle, rateProductImage)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    buttonIconRes = btnIconVector,
                    buttonBackgroundColor = MaterialTheme.colorScheme.surface,
                    buttonLabel = label,
                    variant = MelnolorIconButtonVariant.Outlined
                )
            }
        }
    }
}

@Composable
private fun ListItemRating(
    doUpdateRating: (transactionId: String, feedbackId: String, rating: Float) -> Unit,
    canUpdateRating: Boolean,
    productId: String?,
    feedbackItemId: String?,
    rating: Float
) {
    MelnolorRatingBar(
        value = rating,
        modifier = Modifier.padding(start = 2.dp),
        starStyle = RatingBarStyle.HighLighted,
        starSize = 28.dp,
        starPadding = 6.dp,
        onValueChange = {
            if (canUpdateRating) {
                // Values below 1, such as 0 or 0.5 from a tap at the start of the bar, are raised
                // to 1, so doUpdateRating never receives zero.
                val updatedRating = it.coerceAtLeast(1f)
                // With a null productId or feedbackItemId the change is dropped and nothing is
                // sent.
                if (productId != null && feedbackItemId != null) {
                    doUpdateRating(
                        productId,
                        feedbackItemId,
                        updatedRating
                    )
                }
            }
        }
    )
}

@Composable
private fun RatingLabel(ratingLabel: String?) {
    // A null label emits no Text, so the column then begins directly with the stars.
    ratingLabel?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
internal fun OrderHistoryProductRatingContainer(
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(shape = RoundedCornerShape(8.dp)) {
        // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width. Children
        // that use fillMaxWidth, such as the review button, then fill that width and do not
        // stretch across the whole row. Children are spaced 16dp apart.
        Column(
            modifier = Modifier
                .padding(vertical = 18.dp)
                .width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

@MelnolorPreview
@Composable
fun OrderHistoryProductRatingPreview() {
    // The preview's two items have mostly null fields with 0 and false in the remaining slots.
    PreviewWrapper {
        OrderHistoryProductRating(
            doUpdateRating = { _, _, _ -> },
            goToReview = { _, _, _, _ -> },
            uiState = OrderHistoryProductRatingUiState(
                itemList = listOf(
                    ProductRatingItem(null, null, 0, null, false, null, null, null),
                    ProductRatingItem(null, null, 0, null, false, null, null, null)
                ),
                showDetailsClicked = {},
                false,
                true
            )
        )
    }
}
