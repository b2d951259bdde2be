/*
 * Backs the write-review screen. At construction it reads the navigation arguments and the
 * remote-config labels once and packs them, with the two text field states and the word-count
 * flow, into one uiState flow. submitReview looks up this product's feedback item in the order,
 * posts a review built from the rating and the current title and content text, and reports the
 * outcome through navigationEvents. isSubmitting stays true while that runs, and onEvent lets the
 * screen push its own events onto the same channel.
 */
package com.melnolor.orderhistory.list.writereview

import app.config.RemoteConfigRepository
import app.validation.StringTransforms
import app.validation.ValidationResult
import app.viewmodel.EventViewModel
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.feedback.FeedbackRepository
import com.melnolor.input.TextFieldState
import com.melnolor.orderhistory.R
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactorresponse.FeedbackItem
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.MutableLiveData
import com.melnolor.common.utils.SingleLiveEvent
import com.melnolor.common.errors.ApiException
import com.norvotec.refactormodel.FeedbackReviewItem
import com.norvotec.refactormodel.FeedbackReviewRequest
import com.norvotec.refactormodel.toSubmissionRating

internal class WriteReviewViewModel(
    args: WriteReviewData,
    private val resourceProvider: CommonMarker,
    private val feedbackRepository: FeedbackRepository,
    remoteConfig: RemoteConfigRepository,
    val analyticsTracker: AnalyticEventRepository,
) : EventViewModel() {
    val orderId: String = args.orderCode
    val productId: String = args.productId
    /**
     * This is read once here, so a later config change does not reach an existing instance.
     */
    val ratingTitleSubmitted: String = remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_RATING_TITLE_SUBMITTED)
    /**
     * The title field uses the required-value validator, with label_title as its message resource;
     * the cast gives it the (String) -> ValidationResult type that TextFieldState takes.
     */
    val titleInputState = TextFieldState(
        standardValidator = StringTransforms.requiredValidator(
            errorMessageResId = R.string.label_title,
            resourceStringProvider = resourceProvider,
        ) as (String) -> ValidationResult,
    )
    val contentInputState = TextFieldState(
        standardValidator = StringTransforms.stringValidator(
            resourceStringProvider = resourceProvider,
        ),
    )
    /**
     * The flow starts at 0. The same object is handed to uiState, so values set on it reach the
     * screen without rebuilding uiState.
     */
    val contentWordCount = MutableStateFlow(0)
    val uiState: MutableStateFlow<WriteReviewUiState>

    init {
        // msg_word_count is formatted with the argument 10.
        val wordCountHint = (resourceProvider as ResourceStringProvider).getString(R.string.msg_word_count, 10)
        // Seventeen labels passed by position; their order must match the WriteReviewLabels
        // constructor. They are read only once, here.
        val reviewLabels = WriteReviewLabels(
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PAGE_TITLE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_TITLE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_SUBTITLE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_RATING_TITLE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_TITLE_HEADING),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_TITLE_DESCRIPTION),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_TITLE_PLACEHOLDER),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_TITLE_HINT),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_MESSAGE_HEADING),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_MESSAGE_HINT),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_DESCRIPTION_PLACEHOLDER),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PREVIEW_DESCRIPTION),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PREVIEW_NAME),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PREVIEW_VERIFIED_PURCHASE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PREVIEW_MEMBER_SINCE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PREVIEW_TITLE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PREVIEW_MESSAGE),
        )
        // The state holds the same TextFieldState objects as titleInputState and
        // contentInputState, so text typed on screen is exactly what submitReview reads.
        // profileImage is left at its default of null.
        uiState = MutableStateFlow(
            WriteReviewUiState(
                productId = productId,
                rating = args.rating,
                productImage = args.productImage,
                productTitle = args.productTitle,
                purchaseDate = args.purchaseDate,
                reviewTitle = titleInputState,
                reviewContent = contentInputState,
                contentWordCount = contentWordCount,
                wordCountHint = wordCountHint,
                reviewLabels = reviewLabels,
            ),
        )
    }

    /**
     * The whole order's feedback is fetched and the first item whose storeProduct equals productId
     * is returned, or null when none match. Errors from the fetch propagate to the caller.
     */
    internal suspend fun getReviewItemByProductId(orderId: String, productId: String?): FeedbackItem? {
        // A null productId returns null without any network call.
        productId ?: return null
        return feedbackRepository.fetchOrderFeedback(orderId).items.firstOrNull { feedbackItem ->
            feedbackItem.storeProduct == productId
        }
    }

    /** One-off events for the screen: back, a message, the review submitted, an unexpected error. */
    val navigationEvents = SingleLiveEvent<WriteReviewCallbacks>()
    /**
     * It starts false and is true only while submitReview runs.
     */
    val isSubmitting = MutableLiveData(false)

    /**
     * Events from the screen share the navigationEvents channel with the results of submitReview.
     */
    fun onEvent(event: WriteReviewCallbacks) {
        navigationEvents.setValue(event)
    }

    /** The number of words in [text] (runs of non-blank characters). */
    fun getCountedWords(text: String): Int = text.split(Regex("\\s+")).count { it.isNotEmpty() }

    /**
     * Sends this product's review (the rating, title and text) as its order's feedback item. The order
     * history then shows the product as rated.
     */
    suspend fun submitReview(rating: Float) {
        // This is set before any network work; the finally block clears it on every exit,
        // including the early return and exceptions.
        isSubmitting.value = true
        try {
            val item = getReviewItemByProductId(orderId, productId)
            if (item == null) {
                // When no feedback item matches this product, the screen gets a generic error and
                // nothing is submitted; isSubmitting is still reset by finally.
                navigationEvents.setValue(UnexpectedError((resourceProvider as ResourceStringProvider).getString(R.string.err_something_went_wrong)))
                return
            }
            // The request carries one item: the fetched item's id, the rating converted by
            // toSubmissionRating, the title text as summary and the content text as reason, marked
            // complete and published with source "order_history". Both texts are read at this
            // moment.
            feedbackRepository.submitFeedbackReview(
                orderId,
                FeedbackReviewRequest(
                    listOf(
                        FeedbackReviewItem(
                            id = item.id,
                            complete = true,
                            reviewSource = "order_history",
                            quality = rating.toSubmissionRating(),
                            qualitySummary = titleInputState.text.value,
                            qualityReason = contentInputState.text.value,
                            publish = true,
                            storeProduct = productId,
                        ),
                    ),
                ),
            )
            // The success event carries the title read from remote config at construction.
            navigationEvents.setValue(SubmittedReview(ratingTitleSubmitted))
        } catch (e: ApiException) {
            // An ApiException from either the fetch or the submit becomes a message event with its
            // display text. Other exceptions are not caught here and reach the caller after
            // finally runs.
            navigationEvents.setValue(ShowMessage(e.displayText(resourceProvider)))
        } finally {
            // This runs on success, on the early return and on any exception, so the screen never
            // stays in the submitting state.
            isSubmitting.value = false
        }
    }
}
