/*
 * Event whose text the write-review fragment shows as a long toast.
 */
package com.melnolor.orderhistory.list.writereview

data class ShowMessage(val message: String) : WriteReviewCallbacks
