/*
 * Reward line: an Int icon, HTML title, optional null-default subtitle.
 */
package com.melnolor.cart

data class CartRewardState(

    val icon: Int,

    val iconTintPrimary: Boolean,

    val titleHtml: String,

    val subtitle: String? = null
)
