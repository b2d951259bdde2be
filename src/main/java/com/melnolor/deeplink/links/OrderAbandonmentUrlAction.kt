/*
 * Handles an order-restore deep link. handleLink asks the order manager to restore the order from
 * orderCode, salt and key, then opens the checkout dialog. Errors fall back to the section tab.
 * handleLinkWithContext does nothing, and isAvailable is always false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

data class OrderAbandonmentUrlAction(override val url: HttpUrl, val orderCode: String, val salt: String, val key: String) :
    UrlAction {
    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        val orderManager = openArgs.orderManager
        val navigationManager = openArgs.navigationManager

        // The checkout dialog opens only if restoreOrder returns without throwing; any
        // ApiException ends on the section tab instead.
        try {
            orderManager.restoreOrder(orderCode, salt, key)
            navigationManager.showCheckoutDialog(true)
        } catch (e: ApiException.PageNotFoundException) {
            navigationManager.showToast("Sorry, that link has expired")
            navigationManager.navigateToSectionTab()
        } catch (e: ApiException) {
            ApiExceptionHandler.showError(e, e.displayText(openArgs.context))
            navigationManager.navigateToSectionTab()
        }
    }

    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        // All work happens in handleLink
    }

    companion object
}
