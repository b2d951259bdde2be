/*
 * Renders a rating card for one order line item: an optional label, a star bar and an animated
 * action button. OrderLineItemRating draws nothing when the feedback is null; otherwise the
 * content composable derives the rating, button label and icon from the item and lays them out in
 * a padded rounded surface. Star changes go through LineItemRating to doUpdateRating, and the
 * button sends product id, rating, title and image to goToReview. The shown stars come only from
 * the item, so the caller must supply an updated item for a new rating to appear.
 */
package com.melnolor.orderhistory.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gowtham.ratingbar.RatingBarStyle
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorIconButton
import com.melnolor.compose.composables.MelnolorIconButtonVariant
import com.melnolor.compose.composables.MelnolorRatingBar
import com.melnolor.compose.previews.MelnolorPreview
import com.norvotec.refactorresponse.toProductRating

/**
 * Floor applied to star selections before they are reported, so a selection of 0.4 is sent as 1.0.
 */
const val MINIMUM_RATING = 1.0F

@Composable
fun OrderLineItemRating(
    doUpdateRating: (String, String?, Float) -> Unit,
    goToReview: (String, Float, String, String) -> Unit,
    lineItemFeedback: ProductRatingItem?
) {
    lineItemFeedback?.let {
        OrderLineItemRatingContent(
            item = lineItemFeedback,
            doUpdateRating = doUpdateRating,
            goToReview = goToReview
        )
    }
}

@Composable
private fun OrderLineItemRatingContent(
    item: ProductRatingItem,
    doUpdateRating: (String, String?, Float) -> Unit,
    goToReview: (String, Float, String, String) -> Unit
) {
    // A missing product rating counts as 0, which also keeps the action button hidden.
    val rating = item.productRating?.toProductRating() ?: 0F
    // Both strings are resolved on every composition; hasHighRating only chooses which one is
    // used.
    val buttonLabel = getButtonLabel(
        isPositiveRating = item.hasHighRating(),
        writeReviewLabel = stringResource(id = R.string.rating_btn_txt_write_review),
        submitRatingLabel = stringResource(id = R.string.rating_btn_txt_submit)
    )
    // Passing true for the line item case limits the icon to ic_sms for a high rating or
    // ic_publish otherwise.
    val buttonIcon = getButtonIconRes(item.hasHighRating(), true)
    // For example, a rating of 0 hides the button even when the item allows a review, and a rating
    // of 3 shows it only if canSubmitReview is true.
    val shouldButtonBeShown = rating > 0F && item.canSubmitReview
    OrderLineItemRatingContainer {
        RatingLabel(item.ratingLabel)
        // Stars stop accepting input once the rating counts as high or the item no longer allows
        // reviews.
        LineItemRating(
            doUpdateRating = doUpdateRating,
            isRatingEnabled = !item.hasHighRating() && item.canSubmitReview,
            productId = item.productId,
            feedbackItemId = item.feedbackItemId,
            rating = rating
        )
        // AnimatedVisibility animates the button in and out as the condition changes, and
        // Crossfade blends between labels when the rating moves across the high threshold.
        AnimatedVisibility(visible = shouldButtonBeShown) {
            Crossfade(targetState = buttonLabel) { label ->
                MelnolorIconButton(
                    buttonLabel = label,
                    onButtonClick = {
                        item.productId?.let {
                            // The click is silently ignored unless product id, title and image are
                            // all non-null.
                            item.productTitle?.let {
                                item.productImage?.let {
                                    goToReview(
                                        item.productId,
                                        rating,
                                        item.productTitle,
                                        item.productImage
                                    )
                                }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSecondary,
                    buttonIconRes = buttonIcon,
                    buttonBackgroundColor = MaterialTheme.colorScheme.secondary,
                    variant = MelnolorIconButtonVariant.Solid
                )
            }
        }
    }
}

@Composable
private fun LineItemRating(
    doUpdateRating: (String, String?, Float) -> Unit,
    isRatingEnabled: Boolean,
    productId: String?,
    feedbackItemId: String?,
    rating: Float
) {
    MelnolorRatingBar(
        value = rating,
        modifier = Modifier,
        starSize = 32.dp,
        starPadding = 6.dp,
        starStyle = RatingBarStyle.HighLighted,
        onValueChange = { rating ->
            if (isRatingEnabled) {
                // A selection below the minimum is raised to the minimum rating
                val selectedRating = rating.coerceAtLeast(MINIMUM_RATING)
                // Without a product id the selection is dropped and the caller is not notified.
                productId?.let {
                    doUpdateRating.invoke(
                        it,
                        feedbackItemId,
                        selectedRating
                    )
                }
            }
        }
    )
}

@Composable
private fun RatingLabel(label: String?) {
    label?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun OrderLineItemRatingContainer(content: @Composable (ColumnScope.() -> Unit)) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
        ) {
            // Intrinsic minimum width makes this column as narrow as its content allows, so the
            // full-width button matches that content width instead of spanning the card.
            Column(
                modifier = Modifier.width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}

/**
 * Chooses between the submitted message and the rating question.
 */
@Composable
fun getRatingLabel(isSubmitted: Boolean) = if (isSubmitted) {
    stringResource(id = R.string.rating_submitted_message)
} else {
    stringResource(id = R.string.rating_question)
}

/**
 * Not composable, so callers resolve both strings before choosing.
 */
fun getButtonLabel(
    isPositiveRating: Boolean,
    writeReviewLabel: String,
    submitRatingLabel: String
) = if (isPositiveRating) {
    writeReviewLabel
} else {
    submitRatingLabel
}

/**
 * Yields one of four drawables: ic_sms or ic_publish for line items, and their blue variants
 * otherwise.
 */
fun getButtonIconRes(
    isPositiveRating: Boolean,
    isLineItemRating: Boolean
) = if (isPositiveRating) {
    if (isLineItemRating) R.drawable.ic_sms else R.drawable.ic_sms_blue
} else {
    if (isLineItemRating) R.drawable.ic_publish else R.drawable.ic_publish_blue
}

@MelnolorPreview
@Composable
private fun OrderLineItemRatingOrderLineItemRatingContentPreview() {
    PreviewWrapper {
        // Renders the content with no-op callbacks and a placeholder item.
        OrderLineItemRatingContent(
            doUpdateRating = { _, _, _ -> },
            item = ProductRatingItem(null, null, 0, null, false, null, null, null),
            goToReview = { _, _, _, _ -> }
        )
    }
}
