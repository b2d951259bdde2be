package com.melnolor.expresscheckout.model

import com.google.firebase.b_2
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ErrorTextResolver
import com.norvotec.refactormodel.RefactorOrder

/**
 * Error text is chosen in this order: the explicit error, then the throwable's API display text,
 * then a fixed resource string.
 */
data class Failure(
    val error: String? = null,
    val throwable: Throwable? = null,
    val updatedOrder: RefactorOrder? = null,
) : PaymentStateMarker {
    /**
     * Only the throwable is taken, and error and updatedOrder stay null.
     */
    constructor(failure: result.Failure) : this(throwable = failure.error)

    fun resolveErrorText(resolver: ErrorTextResolver): String =
        error
            ?: throwable?.toApiException(false)?.displayText(resolver)
            ?: b_2.M(2132017564, resolver)
}
