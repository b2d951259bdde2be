/*
 * Opens a supplier link from an order history row. On click, it builds a view intent for a URL
 * resolved for the current environment from a seller path that ends in the item's supplier slug,
 * and starts it from the clicked view's context.
 */
package com.melnolor.orderhistory.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import reporting.ErrorReporter
import com.norvotec.api.resolveUrlForEnvironment

/**
 * A clickable span that opens a link for the item in another app,
 * calling [onFallbackClick] when no app can open it.
 */
class ExternalLinkSpan(
    private val onFallbackClick: () -> Unit,
    private val apiEnvironment: EnvironmentProvider,
    private val item: RefactorOrderHistoryItem,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        val slug = item.supplierSlug
        intent.data = Uri.parse("${resolveUrlForEnvironment(apiEnvironment, "{STORE_CODE}/seller/$slug")}")
        try {
            widget.context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // When no app can handle the view intent, the exception is reported and the fallback
            // callback runs instead.
            ErrorReporter.getInstance().recordException(exception)
            onFallbackClick()
        }
    }
}
