/*
 * Row state with carrier and tracking data, where the postcode may be null.
 */
package com.melnolor.orderhistory.list

internal data class GoToTrackItem(
    val carrierSlug: String,
    val trackingNumber: String,
    val postcode: String?,
): OrderHistoryRowState()
