/*
 * Provides one shared, stateless implementation of the empty WriteReviewCallbacks interface,
 * created once at class load.
 */
package com.melnolor.orderhistory.list.writereview;

public final class WriteReviewEmptyHandler implements WriteReviewCallbacks {
    public static final WriteReviewEmptyHandler instance;

    static {
        instance = new WriteReviewEmptyHandler();
    }
}
