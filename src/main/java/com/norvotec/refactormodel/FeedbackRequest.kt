/*
 * Doubles a five-point rating into a whole number.
 */
package com.norvotec.refactormodel

fun Float.toSubmissionRating(): Int {
    // Truncates rather than rounds: 3.7 gives 7.4, then 7.
    return ((this / 5) * 10).toInt()
}
