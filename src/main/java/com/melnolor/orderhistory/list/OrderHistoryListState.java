/*
 * Abstract base type with no members, extended by OrderHistoryLoading.
 */
package com.melnolor.orderhistory.list;

public abstract class OrderHistoryListState {
}
