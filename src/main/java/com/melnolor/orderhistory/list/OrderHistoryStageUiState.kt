/*
 * Progress stages an order history entry can show.
 */
package com.melnolor.orderhistory.list

enum class OrderHistoryStageUiState {
    COMPLETED,
    CURRENT,
    PENDING
}
