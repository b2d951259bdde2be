/*
 * Row state carrying an order code and optional sku for contacting support.
 */
package com.melnolor.orderhistory.list

data class GoToContactSupportWebView(
    val orderCode: String, val sku: String?
) : OrderHistoryRowState()
