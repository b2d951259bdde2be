/*
 * Holds the hour, minute, second and millisecond text of a promotion countdown.
 */
package com.melnolor.products.productdetail.promotion

data class PromotionCountDownTimeState(
    val hour: String,
    val minute: String,
    val second: String,
    val millisecond: String
)
