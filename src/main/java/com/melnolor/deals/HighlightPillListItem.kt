/*
 * Deals list entry carrying highlightText, which DealsDiffCallback compares for changes.
 */
package com.melnolor.deals

data class HighlightPillListItem(
    val highlightText: CharSequence
) : DealsListItem()
