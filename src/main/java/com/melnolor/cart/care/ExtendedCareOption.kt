/*
 * Parcelable extended care choice, sent to the bottom sheet inside its arguments bundle.
 */
package com.melnolor.cart.care

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtendedCareOption(
    val id: Int?,
    val title: String,
    val priceInfo: String?,
    val selected: Boolean,
) : Parcelable
