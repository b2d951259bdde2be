/*
 * Turns a pay-later payment hook URL into a PaymentStatus by requesting it with a client that does
 * not follow redirects and walking each Location header by hand. openPaymentHook is the entry
 * point and turns any ApiException from the walk into an Errored status with display text. The
 * walk ends at an order confirmation path, giving Completed, or at an order payment path, where
 * the order is refetched. A response that is not a usable redirect also falls back to that
 * refetch.
 */
package com.melnolor.expresscheckout.ui.expresscheckout.bnpl

import android.content.Context
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.toApiException
import com.melnolor.deeplink.isRedirect
import com.melnolor.deeplink.resolveRelativePath
import com.melnolor.expresscheckout.model.ExpressCheckoutRepository
import com.melnolor.expresscheckout.model.PaymentStatus
import com.melnolor.expresscheckout.model.paymentStatusFromOrder
import com.melnolor.ext.nonEmptyPathSegments
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorOrder
import okhttp3.HttpUrl
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await

internal suspend fun openPaymentHook(
    onOrderUpdate: ((RefactorOrder) -> Unit)?,
    hookUrl: HttpUrl,
    context: Context
): PaymentStatus {
    return try {
        resolvePaymentRedirectChain(onOrderUpdate, hookUrl)
    } catch (exception: ApiException) {
        PaymentStatus.Errored(exception.displayText(context))
    }
}

/**
 * Follows the redirect chain starting at the payment hook until it lands on
 * either the order payment page or the order confirmation page.
 */
private suspend fun resolvePaymentRedirectChain(onOrderUpdate: ((RefactorOrder) -> Unit)?, url: HttpUrl): PaymentStatus {
    Errors.log("Following BNPL redirect: $url")
    val req = Request.Builder().url(url).build()
    val res = try {
        // The non-redirect client is needed so the Location header of each 3xx response can be
        // inspected instead of followed automatically.
        ApiClient.INSTANCE.state.value.nonRedirectHttpClient.newCall(req).await()
    } catch (e: Throwable) {
        // Any failure is rethrown as ApiException so openPaymentHook's catch turns it into an
        // Errored status.
        throw e.toApiException()
    }
    val location = res.header("Location")
    // The header is read before closing; the response body is never used.
    res.close()
    // A redirect code without a Location header is handled like any other unexpected response.
    if (isRedirect(res.code) && location != null) {
        val nextUrl = resolveRelativePath(location)
        return when {
            nextUrl.isOrderConfirmationPage() -> {
                PaymentStatus.Completed
            }

            nextUrl.isPaymentPage() -> {
                checkOrderState(onOrderUpdate)
            }

            else -> {
                // Any other path is requested in turn, one hop per recursive call.
                resolvePaymentRedirectChain(onOrderUpdate, nextUrl)
            }
        }
    } else {
        Errors._recordError(
            IllegalStateException("Got unexpected HTTP ${res.code} from $url. location: $location")
        )

        // Unexpected error, so just refetch the order state and have it handled
        return checkOrderState(onOrderUpdate)
    }
}

private fun HttpUrl.isPaymentPage(): Boolean {
    val path = nonEmptyPathSegments
    // Index 0 can be any segment, so /en/order/payment/123 matches but /order/payment does not.
    return path.size >= 3 && path[1] == "order" && path[2] == "payment"
}

private fun HttpUrl.isOrderConfirmationPage(): Boolean {
    val path = nonEmptyPathSegments
    return path.size >= 3 && path[1] == "order" && path[2] == "confirm"
}

private suspend fun checkOrderState(
    onOrderUpdate: ((RefactorOrder) -> Unit)?
): PaymentStatus {
    // Without a callback the order is not refetched, and Errored carries null text.
    if (onOrderUpdate == null) {
        Errors._recordError(IllegalStateException("onOrderUpdate function is null"))
        return PaymentStatus.Errored(null)
    }
    val orderRsp = ExpressCheckoutRepository().fetchExistingOrder()
    // The refetched order goes to the callback, and the status is derived from it.
    onOrderUpdate(orderRsp)
    return paymentStatusFromOrder(orderRsp)
}
