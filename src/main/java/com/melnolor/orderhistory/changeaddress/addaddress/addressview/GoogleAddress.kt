/*
 * Holds one place suggestion: its place id, full name and short name.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

data class GoogleAddress(
    val placeId: String,
    val fullName: String,
    val shortName: String,
)
