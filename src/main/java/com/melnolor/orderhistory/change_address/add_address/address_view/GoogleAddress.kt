package com.melnolor.orderhistory.change_address.add_address.address_view

/**
 * A model that represents an address that has been resolved via Google's places API.
 *
 * @property placeId Google's id for a place
 * @property fullName the complete address of the place
 * @property shortName the shortened address of the place
 */
data class GoogleAddress(
    val placeId: String,
    val fullName: String,
    val shortName: String,
)
