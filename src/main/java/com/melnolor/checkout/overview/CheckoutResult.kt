package com.melnolor.checkout.overview

/**
 * What prepareOrderSubmission gives: CheckoutOkResult, CheckoutOrderPriceUpdated or Failure.
 */
sealed interface CheckoutResult
