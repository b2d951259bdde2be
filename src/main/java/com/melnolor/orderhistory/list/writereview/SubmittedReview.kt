/*
 * Event whose text is toasted before opening the order history list.
 */
package com.melnolor.orderhistory.list.writereview

data class SubmittedReview(val message: String) : WriteReviewCallbacks
