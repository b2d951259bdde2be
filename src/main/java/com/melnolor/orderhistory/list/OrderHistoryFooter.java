/*
 * Single shared OrderHistoryFooterState value that carries no fields or state.
 */
package com.melnolor.orderhistory.list;

public final class OrderHistoryFooter extends OrderHistoryFooterState {
    public static final OrderHistoryFooter instance = new OrderHistoryFooter();
}
