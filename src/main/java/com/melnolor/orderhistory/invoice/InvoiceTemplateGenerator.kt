/*
 * Turns an OrderInvoicesResponse into one self-contained HTML page. It renders a store logo and
 * the customer header, then one block per invoice with its vendor details, dates, delivery
 * address, a line-item table, and tax and total. Server text is escaped with html() before it is
 * appended, and money goes through PriceFormatter.
 */
package com.melnolor.orderhistory.invoice

import android.app.Application
import android.text.TextUtils
import app.format.PriceFormatter
import com.norvotec.refactorresponse.OrderInvoicesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvoiceTemplateGenerator(
    private val application: Application,
) {

    /**
     * Reads a whole asset as text, and the use block closes the reader even if reading fails.
     */
    private fun readAsset(name: String): String {
        return application.assets.open(name).bufferedReader().use { it.readText() }
    }

    /**
     * Builds the invoice page for the customer off the caller's thread: one section per invoice,
     * with its seller, dates, delivery address, lines and totals. Text is HTML-escaped.
     */
    suspend fun generate(
        customerName: String,
        email: String,
        response: OrderInvoicesResponse,
    ): String = withContext(Dispatchers.IO) {
        // buildString collects the whole page in one StringBuilder, so the suspend call returns
        // only after every invoice is appended.
        buildString {
            append("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>")
            append("<img src=\"").append(response.storeLogoUrl.html()).append("\" style=\"max-width:40%\"/>")
            append("<p>").append(customerName.html()).append("<br/>").append(email.html()).append("</p>")
            response.invoices.forEach { invoice ->
                append("<h2>").append((invoice.invoiceType ?: "Tax Invoice").html()).append("</h2>")
                // The subtitle here and the ABN below are written only when present, so absent
                // values leave no empty tag or label.
                invoice.invoiceSubtitle?.let { append("<p>").append(it.html()).append("</p>") }
                append("<p>").append(invoice.vendorName.html())
                invoice.vendorABN?.let { append("<br/>ABN ").append(it.html()) }
                append("<br/>Invoice ").append(invoice.invoiceNumber.html())
                append("<br/>Order ").append(invoice.orderId.html())
                append("<br/>Ordered ").append(invoice.orderDate.html())
                append("<br/>Invoiced ").append(invoice.invoiceDate.html()).append("</p>")
                val address = invoice.address
                // listOfNotNull drops missing parts before the join. For example, address1 "1 Main
                // St" with a null address2 gives "1 Main St", and suburb "Carlton", a null state
                // and postcode "3053" give "Carlton 3053".
                append("<p>").append(listOfNotNull(address.address1, address.address2).joinToString(", ").html())
                append("<br/>").append(listOfNotNull(address.suburb, address.state, address.postcode).joinToString(" ").html())
                append("</p><table width=\"100%\"><tr><th align=\"left\">Item</th><th>Qty</th><th align=\"right\">Price</th><th align=\"right\">Total</th></tr>")
                invoice.invoiceLines.forEach { line ->
                    append("<tr><td>").append(line.name.html())
                    line.sku?.let { append("<br/><small>").append(it.html()).append("</small>") }
                    // Quantity is appended as a number, so it needs no escaping.
                    append("</td><td align=\"center\">").append(line.quantity)
                    append("</td><td align=\"right\">").append(PriceFormatter.formatPrice(false, line.unitPrice))
                    append("</td><td align=\"right\">").append(PriceFormatter.formatPrice(false, line.lineTotal)).append("</td></tr>")
                }
                // GST and total come straight from the invoice's own fields rather than from
                // summing the lines.
                append("</table><p align=\"right\">GST ").append(PriceFormatter.formatPrice(false, invoice.taxTotal))
                append("<br/><b>Total ").append(PriceFormatter.formatPrice(false, invoice.total)).append("</b></p>")
            }
            append("</body></html>")
        }
    }

    /**
     * TextUtils.htmlEncode replaces <, >, &, ' and " with entities, so the text cannot break the
     * markup.
     */
    private fun String.html(): String = TextUtils.htmlEncode(this)
}
