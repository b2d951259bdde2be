/*
 * Parcelable order and product details passed to the write-review screen as its navigation
 * argument and view model parameter.
 */
package com.melnolor.orderhistory.list.writereview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WriteReviewData(
    val orderCode: String,
    val productId: String,
    val rating: Float,
    val productTitle: String,
    val productImage: String,
    val purchaseDate: String,
) : Parcelable
