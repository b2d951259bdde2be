/*
 * A shipping option row, parcelable so a list of them can travel in a fragment's argument Bundle.
 */
package com.melnolor.cart.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartShippingOptionItem(
    val id: String?,
    val titleHtml: String,
    val subtitleHtml: String?,
    val selected: Boolean
) : Parcelable
