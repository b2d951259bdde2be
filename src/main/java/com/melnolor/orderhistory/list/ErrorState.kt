/*
 * Footer state that holds the ApiException raised for the order history.
 */
package com.melnolor.orderhistory.list

import com.melnolor.common.errors.ApiException

internal data class Error(val throwable: ApiException) : OrderHistoryFooterState()
