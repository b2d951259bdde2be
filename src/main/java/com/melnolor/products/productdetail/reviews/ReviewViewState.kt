/*
 * Pairs a review with its shortComment text and whether it shows expanded.
 */
package com.melnolor.products.productdetail.reviews

import com.norvotec.refactormodel.RefactorReview

data class ReviewViewState(
    val review: RefactorReview,
    val shortComment: CharSequence,
    val isExpanded: Boolean
)
