/*
 * Holds two invoice display flags and an optional order item, all final and set once through the
 * subclass constructor without validation.
 */
package com.melnolor.orderhistory.invoice;

import com.norvotec.refactormodel.RefactorOrderHistoryItem;

public abstract class InvoiceState {

    public final boolean showInvoice;
    public final boolean showDownload;
    public final RefactorOrderHistoryItem orderItem;

    public InvoiceState(boolean showInvoice, boolean showDownload, RefactorOrderHistoryItem orderItem) {
        this.showInvoice = showInvoice;
        this.showDownload = showDownload;
        this.orderItem = orderItem;
    }
}
