/*
 * Failed result with optional error text and the order, mapped to Failure.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder

internal data class Errored(
    val error: String?,
    val updatedOrder: RefactorOrder?,
) : PaymentResult()
