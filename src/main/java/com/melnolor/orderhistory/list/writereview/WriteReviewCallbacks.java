/*
 * Declares an empty marker interface with no methods, which WriteReviewEmptyHandler implements.
 */
package com.melnolor.orderhistory.list.writereview;

public interface WriteReviewCallbacks {
}
