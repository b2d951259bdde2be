/*
 * Action that asks the fragment to print an order's invoice.
 */
package com.melnolor.orderhistory.invoice

data class PrintInvoice(val orderCode: String) : InvoiceAction()
