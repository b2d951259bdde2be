/*
 * InvoiceState subtype whose shared visibleState sets both flags true with a null order item,
 * differing from hiddenState only in showDownload.
 */
package com.melnolor.orderhistory.invoice;

import com.norvotec.refactormodel.RefactorOrderHistoryItem;

public final class InvoiceVisible extends InvoiceState {
    public static final InvoiceVisible visibleState = new InvoiceVisible(true, true, null);

    public InvoiceVisible(boolean showInvoice, boolean showDownload, RefactorOrderHistoryItem orderItem) {
        super(showInvoice, showDownload, orderItem);
    }
}
