/*
 * Row state carrying the text of an error message.
 */
package com.melnolor.orderhistory.list

internal data class ShowErrorMessage(val message: String): OrderHistoryRowState()
