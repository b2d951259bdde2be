/*
 * Carries what the review screen shows: product details from the arguments, the starting rating,
 * the two text field states, a live word-count flow, the hint and the configured labels.
 */
package com.melnolor.orderhistory.list.writereview

import com.melnolor.input.TextFieldState
import kotlinx.coroutines.flow.StateFlow

data class WriteReviewUiState(
    val productId: String?,
    val rating: Float,
    val productImage: String?,
    val productTitle: String?,
    val purchaseDate: String?,
    val profileImage: String? = null,
    val reviewTitle: TextFieldState,
    val reviewContent: TextFieldState,
    val contentWordCount: StateFlow<Int>,
    val wordCountHint: String,
    val reviewLabels: WriteReviewLabels,
)
