/*
 * Two ways to settle a cancellation; value is the string the confirm screen sends to cancelOrder.
 */
package com.melnolor.orderhistory.cancel

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class OrderCancellationMethod(
    val displayName: String,
    val value: String
) : Parcelable {
    Credit("Credit", "Credit"),
    Refund("Refund", "Refund")
}
