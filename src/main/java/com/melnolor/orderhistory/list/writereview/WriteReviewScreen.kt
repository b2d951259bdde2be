/*
 * Renders a form for reviewing a purchased product. It has a star rating, a one-line title field,
 * a body field with a live word count, a fixed sample of a published review, and cancel and submit
 * buttons. WriteReviewScreen shows either a loading indicator or WriteReviewContent, which
 * collects the text and word-count flows from WriteReviewUiState and hands plain values down to
 * private section composables. Edits flow back through each TextFieldState's onTextChanged, and
 * body edits also go through doCheckWordCount. The chosen rating lives only in local Compose state
 * until submit passes it to doSubmit.
 */
package com.melnolor.orderhistory.list.writereview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gowtham.ratingbar.RatingBarStyle
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.ImageWithPlaceholder
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.MelnolorRatingBar
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.compose.themes.bodyMediumBold
import com.melnolor.compose.themes.colorSchemeExt
import com.melnolor.input.TextFieldState
import com.melnolor.richtext.MelnolorRichText
import com.melnolor.views.MelnolorButtonVariant
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Internal so that UI tests in this module can find the main rating bar by this tag.
 */
internal const val TEST_WRITE_REVIEW_RATING_BAR = "writeReviewRatingBar"
/**
 * The two weights add up to 1, so submit gets 60% and cancel 40% of the row width left after the
 * 8dp gap.
 */
private const val SUBMIT_BUTTON_WEIGHT = 0.6f
private const val CANCEL_BUTTON_WEIGHT = 0.4f
/**
 * Fixed star value for the sample review's rating bar. It never changes, because that bar's
 * onValueChange ignores input.
 */
private const val PREVIEW_RATING = 10f

private const val IS_RATING_ENABLED = true

/**
 * uiState.reviewLabels must already be non-null when this first composes, even while isLoading is
 * true, because the top bar title reads it with !!.
 */
@Composable
internal fun WriteReviewScreen(
    doSubmit: (Float) -> Unit,
    doGoBack: () -> Unit,
    doValidate: () -> Boolean,
    doCheckWordCount: (String) -> Unit,
    uiState: WriteReviewUiState,
    isLoading: Boolean
) {
    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(
                    uiState.reviewLabels!!.submissionPageTitle
                ),
                navigationManager = LocalNavigationManager.current,
                showSearchAction = false
            )
        }
    ) {
        // The loading indicator replaces the whole content, so WriteReviewContent and its
        // remembered rating leave composition. When loading ends, the rating starts again from
        // uiState.rating.
        if (isLoading) FullScreenLoadingIndicator()
        else WriteReviewContent(
            doSubmit,
            doGoBack,
            doValidate,
            doCheckWordCount,
            uiState
        )
    }
}

/**
 * Collects the state flows, keeps the rating locally and passes plain values and callbacks to each
 * section. The sections add no state of their own.
 */
@Composable
internal fun WriteReviewContent(
    doSubmit: (Float) -> Unit,
    doGoBack: () -> Unit,
    doValidate: () -> Boolean,
    doCheckWordCount: (String) -> Unit,
    uiState: WriteReviewUiState
) {
    // remember has no key, so uiState.rating is read only once as the start value. Later changes
    // to it do not reset the stars while this composable stays in composition.
    var rating by remember { mutableStateOf(uiState.rating) }
    // collectAsState subscribes to each flow, so every new title, body or count value recomposes
    // this function and reaches the fields below.
    val reviewTitle = uiState.reviewTitle.text.collectAsState().value
    val reviewContent = uiState.reviewContent.text.collectAsState().value
    val contentTextCount = uiState.contentWordCount.collectAsState().value
    // Runs during composition, so it is re-evaluated on each recomposition, for example after each
    // keystroke. It does not receive the local rating, so its result cannot depend on the stars
    // chosen here.
    val showSubmitButton = doValidate()

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(
                vertical = 26.dp,
                horizontal = 16.dp
            )
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // UpperSection emits its texts and row straight into this Column. They therefore take the
        // 16dp spacing and centered alignment set above.
        UpperSection(
            productTitle = uiState.productTitle,
            purchaseDate = uiState.purchaseDate,
            productImage = uiState.productImage,
            submissionTitle = uiState.reviewLabels!!.submissionTitle,
            submissionSubtitle = uiState.reviewLabels!!.submissionSubtitle
        )
        // The earlier !! reads smart-cast reviewLabels to non-null, so the reads from here on need
        // no further !!.
        Text(
            text = uiState.reviewLabels.ratingLabel,
            style = MaterialTheme.typography.titleLarge
        )
        // Star changes only update the local rating. Nothing is sent upward until the submit
        // button is pressed.
        MelnolorRatingBar(
            value = rating,
            modifier = Modifier.testTag(TEST_WRITE_REVIEW_RATING_BAR),
            starSize = 44.dp,
            starPadding = 4.dp,
            starStyle = RatingBarStyle.HighLighted,
            onValueChange = {
                rating = it
            }
        )
        // Gets both the collected text, for display, and the state holder, which receives edits.
        ReviewTitle(
            reviewTitle = reviewTitle,
            titleInputState = uiState.reviewTitle,
            titleHint = uiState.reviewLabels.titleHint,
            titlePlaceholder = uiState.reviewLabels.titlePlaceholder
        )
        // wordCountHint comes from uiState itself, while the other strings come from reviewLabels.
        ReviewContent(
            doCheckWordCount = doCheckWordCount,
            contentInputState = uiState.reviewContent,
            content = reviewContent,
            wordCount = contentTextCount,
            wordCountHint = uiState.wordCountHint,
            uiState = uiState,
            contentPlaceholder = uiState.reviewLabels.descriptionPlaceholder
        )
        // Built only from label strings, so the sample card does not reflect what the user has
        // typed or rated.
        PublishedReview(
            description = uiState.reviewLabels.previewDescription,
            name = uiState.reviewLabels.previewName,
            verifiedPurchase = uiState.reviewLabels.previewVerifiedPurchase,
            memberSince = uiState.reviewLabels.previewMemberSince,
            title = uiState.reviewLabels.previewTitle,
            message = uiState.reviewLabels.previewMessage
        )
        // Receives the current local rating on each recomposition, so submit always sends the
        // latest star value.
        ButtonSection(
            rating = rating,
            doSubmit = doSubmit,
            doGoBack = doGoBack,
            canSubmit = showSubmitButton
        )
    }
}

/**
 * Has no container of its own, so the caller's layout places these items. Each of the image, date
 * and title is left out when null.
 */
@Composable
private fun UpperSection(
    productTitle: String?,
    purchaseDate: String?,
    productImage: String?,
    submissionTitle: String,
    submissionSubtitle: String
) {
    Text(
        text = submissionTitle,
        modifier = Modifier.padding(
            horizontal = 32.dp
        ),
        style = MaterialTheme.typography.titleLarge,
        textAlign = TextAlign.Center
    )
    Text(
        text = submissionSubtitle,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an image, the date and title column sits alone at the start of the row.
        if (productImage != null) {
            val imageModifier = Modifier.size(120.dp)
            ImageWithPlaceholder(
                imageUrl = productImage,
                modifier = imageModifier,
                placeholderModifier = imageModifier,
                contentDescription = null
            )
        }
        Column(
            modifier = Modifier.padding(
                horizontal = 12.dp
            ),
            verticalArrangement = Arrangement.spacedBy(
                6.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // Each line is dropped on its own when its value is null, so the column can hold zero,
            // one or two texts.
            if (purchaseDate != null) Text(
                text = "Purchase on $purchaseDate",
                style = MaterialTheme.typography.bodyMedium
            )
            if (productTitle != null) Text(
                text = productTitle,
                style = MaterialTheme.typography.bodyMediumBold
            )
        }
    }
}

/**
 * A controlled field: the shown value is the collected flow value. Typing calls onTextChanged, and
 * the field updates only once that state's text flow emits and WriteReviewContent recomposes. The
 * title has no word counting.
 */
@Composable
private fun ReviewTitle(
    reviewTitle: String,
    titleInputState: TextFieldState,
    titleHint: String,
    titlePlaceholder: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MelnolorOutlinedTextField(
            value = reviewTitle,
            onValueChange = {
                titleInputState.onTextChanged(it)
            },
            modifier = Modifier.fillMaxWidth().padding(),
            singleLine = true,
            isError = false,
            trailingIcon = { },
            label = { Text(titlePlaceholder) }
        )
        // The hint string is passed as html, so any markup in it is rendered as rich text rather
        // than shown literally.
        MelnolorRichText(
            modifier = Modifier.padding(vertical = 4.dp),
            html = titleHint,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Holds a heading, the body field and a hint below it. It reads the heading and hint labels from
 * uiState with !!, so reviewLabels must be non-null here too.
 */
@Composable
private fun ReviewContent(
    doCheckWordCount: (String) -> Unit,
    contentInputState: TextFieldState,
    content: String,
    wordCount: Int,
    wordCountHint: String,
    contentPlaceholder: String,
    uiState: WriteReviewUiState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.reviewLabels!!.messingHeading,
            modifier = Modifier.padding(
                vertical = 16.dp
            ),
            style = MaterialTheme.typography.labelLarge
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box wrapper aligns the text field to the top start and stretches it to the full
            // width.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                ReviewContentTextField(
                    doCheckWordCount = doCheckWordCount,
                    contentInputState = contentInputState,
                    content = content,
                    wordCountHint = wordCountHint,
                    wordCount = wordCount,
                    contentPlaceholder = contentPlaceholder
                )
            }
            Text(
                text = uiState.reviewLabels!!.messageHint,
                modifier = Modifier.padding(
                    vertical = 4.dp
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Chooses the helper-text layout and color from wordCount, and forwards every body edit to both
 * the word counter and the state holder.
 */
@Composable
private fun ReviewContentTextField(
    doCheckWordCount: (String) -> Unit,
    contentInputState: TextFieldState,
    content: String,
    wordCountHint: String,
    wordCount: Int,
    contentPlaceholder: String
) {
    // Valid means 10 or more words: a count of 9 is invalid and 10 is valid.
    val isLengthValid = wordCount > 9

    // Calculate the arrangement based on the review length
    val textArrangement = if (isLengthValid) Arrangement.End else Arrangement.SpaceBetween

    // Example: 0 words shows the neutral color, 5 words shows the error color, and 12 words shows
    // the success color. The same color is applied to both the hint and the counter.
    val reviewHelperTextColor = when {
        // Default color
        wordCount == 0 -> MaterialTheme.colorScheme.onSurfaceVariant

        // Success color
        isLengthValid -> MaterialTheme.colorSchemeExt.success
        // Error color
        else -> MaterialTheme.colorScheme.error
    }

    // onValueChange calls doCheckWordCount before onTextChanged. The count shown comes back
    // through the contentWordCount flow collected in WriteReviewContent, not from this call.
    MelnolorOutlinedTextField(
        value = content,
        onValueChange = {
            doCheckWordCount(it)
            contentInputState.onTextChanged(it)
        },
        modifier = Modifier.fillMaxWidth().padding(),
        trailingIcon = { },
        label = { Text(contentPlaceholder) },
        isError = false,
        singleLine = true,
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = textArrangement,
                verticalAlignment = Alignment.Top
            ) {
                // While invalid, the hint and counter are spread to opposite ends by SpaceBetween.
                // Once valid, the hint is hidden and Arrangement.End right-aligns the counter
                // alone.
                if (!isLengthValid)
                    Text(
                        text = wordCountHint,
                        color = reviewHelperTextColor
                    )
                Text(
                    text = "$wordCount / 250",
                    color = reviewHelperTextColor
                )
            }
        }
    )
}

/**
 * A fixed example of a published review: a description line above a rounded card holding an
 * avatar, name, membership line, stars, verified label, title and message.
 */
@Composable
private fun PublishedReview(
    description: String,
    name: String,
    verifiedPurchase: String,
    memberSince: String,
    title: String,
    message: String
) {
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 28.dp)
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The drawable resource id is used as the model for coil's async painter, and the
            // image is cropped into a 36 by 40 dp box.
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.drawable.ic_account_circle_grey,
                    contentScale = ContentScale.Crop
                ),
                modifier = Modifier
                    .width(36.dp)
                    .height(40.dp),
                contentDescription = null
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = memberSince,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        PublishedReviewContentSection(
            verifiedPurchase = verifiedPurchase,
            title = title,
            message = message
        )
    }
}

/**
 * Lower part of the sample card: a non-interactive star row with the verified label, then the
 * title and message, with 8dp between rows.
 */
@Composable
private fun PublishedReviewContentSection(
    verifiedPurchase: String,
    title: String,
    message: String
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(
            8.dp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty onValueChange keeps the sample stars fixed at PREVIEW_RATING whatever the
            // user taps.
            MelnolorRatingBar(
                value = PREVIEW_RATING,
                starSize = 18.dp,
                starPadding = 2.dp,
                starStyle = RatingBarStyle.HighLighted,
                onValueChange = { }
            )
            Text(
                text = verifiedPurchase,
                modifier = Modifier.padding(
                    horizontal = 6.dp
                )
            )
        }
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMediumBold
        )
        Text(
            text = message,
            modifier = Modifier.padding(
                bottom = 16.dp
            ),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Cancel is always enabled, while submit is enabled only when canSubmit is true.
 */
@Composable
private fun ButtonSection(
    rating: Float,
    doSubmit: (Float) -> Unit,
    doGoBack: () -> Unit,
    canSubmit: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(
                vertical = 32.dp
            )
    ) {
        MelnolorButton(
            modifier = Modifier.weight(CANCEL_BUTTON_WEIGHT),
            onClick = doGoBack,
            variant = MelnolorButtonVariant.SecondaryOutline,
            content = { Text(text = stringResource(R.string.cancel)) }
        )
        // The lambda is recreated with each recomposition's rating, so a click submits the stars
        // shown at that moment.
        MelnolorButton(
            modifier = Modifier.weight(SUBMIT_BUTTON_WEIGHT),
            onClick = { doSubmit(rating) },
            variant = MelnolorButtonVariant.Secondary,
            enabled = canSubmit,
            content = { Text(text = stringResource(R.string.submit)) }
        )
    }
}

/**
 * Preview that calls WriteReviewContent directly, skipping the scaffold, top bar and loading
 * branch. Validation always returns true, so submit appears enabled. The WriteReviewUiState
 * arguments are positional, so their order must match its constructor.
 */
@MelnolorPreview
@Composable
internal fun WriteReviewScreenPreview() {
    val fakeSubmit: (Float) -> Unit = { }
    val fakeCheckWordCount: (String) -> Unit = { }
    val fakeValidate: () -> Boolean = { true }
    PreviewWrapper {
        WriteReviewContent(
            doSubmit = fakeSubmit,
            doGoBack = { },
            doValidate = fakeValidate,
            doCheckWordCount = fakeCheckWordCount,
            uiState = WriteReviewUiState(
                "0",
                0f,
                "",
                "iGroom Perfume Evergreen 100ml (Waterlily, Sandalwood, Rose Notes",
                "Purchased on 10 Sep 2022",
                "",
                TextFieldState(),
                TextFieldState(),
                MutableStateFlow(0),
                "",
                WriteReviewLabels(
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
                )
            )
        )
    }
}
