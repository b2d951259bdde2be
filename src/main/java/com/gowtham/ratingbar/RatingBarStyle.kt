/*
 * Closed set of the two styles a rating bar can take.
 */
package com.gowtham.ratingbar

sealed interface RatingBarStyle {
    object Normal : RatingBarStyle
    object HighLighted : RatingBarStyle
}
