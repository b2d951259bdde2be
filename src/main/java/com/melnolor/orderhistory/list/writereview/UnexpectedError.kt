/*
 * Event whose text is toasted before the fragment pops back.
 */
package com.melnolor.orderhistory.list.writereview

data class UnexpectedError(val message: String) : WriteReviewCallbacks
