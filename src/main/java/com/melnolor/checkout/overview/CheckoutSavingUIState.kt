/*
 * Savings section data: a title that defaults to "All", plus HTML breakdown lines.
 */
package com.melnolor.checkout.overview

data class CheckoutSavingUIState(
  val title: String = "All",
  val breakdownHtml: List<String>
)
