/*
 * A cancellation reason, Parcelable for navigation; only value reaches cancelOrder.
 */
package com.melnolor.orderhistory.cancel

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderCancellationReason(
    val title: String,
    val value: String
) : Parcelable
