/*
 * InvoiceState subtype whose shared hiddenState instance sets showInvoice true, showDownload false
 * and the order item null.
 */
package com.melnolor.orderhistory.invoice;

import com.norvotec.refactormodel.RefactorOrderHistoryItem;

public final class InvoiceHidden extends InvoiceState {
    public static final InvoiceHidden hiddenState = new InvoiceHidden(true, false, null);

    public InvoiceHidden(boolean showInvoice, boolean showDownload, RefactorOrderHistoryItem orderItem) {
        super(showInvoice, showDownload, orderItem);
    }
}
