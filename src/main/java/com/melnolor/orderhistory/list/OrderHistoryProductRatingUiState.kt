/*
 * Holds what the product rating list of an order history row needs.
 */
package com.melnolor.orderhistory.list

data class OrderHistoryProductRatingUiState(
    val itemList: List<ProductRatingItem>,
    val showDetailsClicked: () -> Unit,
    val isDelivered: Boolean = false,
    val containsReviewableItems: Boolean
)
