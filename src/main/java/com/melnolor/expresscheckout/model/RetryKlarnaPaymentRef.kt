/*
 * Gives the repository's retryKlarnaPayment as a suspend function value.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

fun ExpressCheckoutRepository.retryKlarnaPaymentRef(): suspend () -> RefactorPaymentVerificationResponse =
    ::retryKlarnaPayment
