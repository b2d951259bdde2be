/*
 * Binds one review state into a row: the rating is halved, so 8 shows as 4, the API date string is
 * reformatted for display, two views show only when a disclaimer exists, and the full or short
 * comment is chosen by the expanded flag.
 */
package com.melnolor.products.reviews

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.a1_2
import androidx.constraintlayout.widget.ConstraintLayout
import dates.DateFormats
import app.util3.CommonHelpers
import reporting.ErrorReporter
import java.text.ParseException

internal class ReviewViewHolder2(val binding: a1_2) : ReviewViewHolder(binding.a as ConstraintLayout) {
  fun bind(item: ReviewItem.ReviewState) {
    (binding.f as TextView).text = item.state.review.name
    (binding.g as RatingBar).rating = item.state.review.rating / 2
    (binding.d as TextView).text = item.state.review.date
        .let { try { DateFormats.apiDateFormat.parse(it) } catch (e: ParseException) { ErrorReporter.getInstance().report(Throwable("Unable to parse $it", e)); null } }
        ?.let { DateFormats.displayDateFormat.format(it) }
    CommonHelpers.setVisibleOrGone(binding.b as View, item.state.review.disclaimer != null)
    (binding.e as TextView).text = item.state.review.disclaimer
    CommonHelpers.setVisibleOrGone(binding.e as TextView, item.state.review.disclaimer != null)
    (binding.c as TextView).text = if (item.state.isExpanded) {
      item.state.review.comment
    } else {
      item.state.shortComment
    }

    (binding.c as TextView).movementMethod = LinkMovementMethod()
  }
}
