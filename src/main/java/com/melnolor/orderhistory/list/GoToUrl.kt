/*
 * Row state that carries a single url string for the row.
 */
package com.melnolor.orderhistory.list

internal data class GoToUrl(
    val url: String,
): OrderHistoryRowState()
