/*
 * Deals list entry carrying headerText, which DealsDiffCallback compares.
 */
package com.melnolor.deals

data class HeaderListItem(
    val headerText: CharSequence
) : DealsListItem()
