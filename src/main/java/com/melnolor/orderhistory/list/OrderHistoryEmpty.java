/*
 * Single shared OrderHistoryRowState value with no fields, so it is compared by identity.
 */
package com.melnolor.orderhistory.list;

public final class OrderHistoryEmpty extends OrderHistoryRowState {
    public static final OrderHistoryEmpty instance = new OrderHistoryEmpty();
}
