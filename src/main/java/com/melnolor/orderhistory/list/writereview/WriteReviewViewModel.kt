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

internal class WriteReviewViewModel(
    args: WriteReviewData,
    private val resourceProvider: CommonMarker,
    private val feedbackRepository: FeedbackRepository,
    remoteConfig: RemoteConfigRepository,
    private val analyticsTracker: AnalyticEventRepository,
) : EventViewModel() {
    val orderId: String = args.orderCode
    val productId: String = args.productId
    /**
     * Read once at construction, so later remote config changes are not picked up by this
     * instance.
     */
    val ratingTitleSubmitted: String = remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_RATING_TITLE_SUBMITTED)
    /**
     * The title must be non-empty; the content uses a different validator from the same provider.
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
     * Starts at 0. The same flow is placed in uiState, so count updates reach the UI without
     * replacing uiState.
     */
    val contentWordCount = MutableStateFlow(0)
    val uiState: MutableStateFlow<WriteReviewUiState>

    init {
        // Throws ClassCastException unless resourceProvider is a ResourceStringProvider. 10 fills
        // the format argument of msg_word_count.
        val wordCountHint = (resourceProvider as ResourceStringProvider).getString(R.string.msg_word_count, 10)
        // Sixteen labels passed by position; their order must match the WriteReviewLabels
        // constructor. They are read only once, here.
        val reviewLabels = WriteReviewLabels(
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_PAGE_TITLE),
            remoteConfig.getString(FirebaseRemoteConfigStringKey.REVIEW_SUBMISSION_TITLE),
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
        // profileImage is left at its default null.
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
     * The orderId parameter shadows the orderId property; callers pick which order is searched.
     */
    internal suspend fun getReviewItemByProductId(orderId: String, productId: String?): FeedbackItem? {
        // A null productId returns null without calling the repository.
        productId ?: return null
        // Fetches the order's full feedback on every call and returns the first storeProduct
        // match, or null if none. Repository errors propagate to the caller.
        return feedbackRepository.fetchOrderFeedback(orderId).items.firstOrNull { feedbackItem ->
            feedbackItem.storeProduct == productId
        }
    }
}
