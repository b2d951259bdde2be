/*
 * Row state carrying a message string, separate from the error message state.
 */
package com.melnolor.orderhistory.list

internal data class ShowMessage(val message: String): OrderHistoryRowState()
