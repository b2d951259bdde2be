/*
 * Two singleton states marking whether the order history list has content.
 */
package com.melnolor.orderhistory.list

sealed class OrderHistoryListViewState {
    object Empty : OrderHistoryListViewState()

    object Populated : OrderHistoryListViewState()
}
