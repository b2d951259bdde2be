/*
 * Failure state that can hold ready-made text, a throwable or an updated order, and that works out
 * the message to show.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.R
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorOrder

data class Failure(
    val error: String? = null,
    val throwable: Throwable? = null,
    val updatedOrder: RefactorOrder? = null,
) : PaymentStateMarker {
    /**
     * Wraps only the error of an app-level failure, as the throwable; text and order stay null.
     */
    constructor(failure: app.result.Failure) : this(throwable = failure.error)

    /**
     * Explicit text comes first, then the API exception's own text, then the generic string. Only
     * null falls through, so an empty error string is returned as it is.
     */
    fun resolveErrorText(resolver: ResourceResolver): String =
        error
            ?: throwable?.toApiException(false)?.displayText(resolver)
            ?: resolver.getString(R.string.affiliate_shop_error_generic)
}
