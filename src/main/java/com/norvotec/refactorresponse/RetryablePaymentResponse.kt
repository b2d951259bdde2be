/*
 * Lets payment responses expose an optional order and gateway result.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder

interface RetryablePaymentResponse {
    val orderState: RefactorOrder?
    val gatewayResult: String?
}
