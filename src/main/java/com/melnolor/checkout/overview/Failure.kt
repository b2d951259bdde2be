/*
 * A CheckoutResult for failure whose error may be null.
 */
package com.melnolor.checkout.overview

data class Failure(val error: Throwable?) : CheckoutResult
