/*
 * Stateless OrderHistoryListState subtype used through its one static instance.
 */
package com.melnolor.orderhistory.list;

public final class OrderHistoryLoading extends OrderHistoryListState {
    public static final OrderHistoryLoading instance = new OrderHistoryLoading();
}
