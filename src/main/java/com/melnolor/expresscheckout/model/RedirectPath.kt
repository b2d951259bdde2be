/*
 * Result holding a server redirect path, turned into RedirectTo.
 */
package com.melnolor.expresscheckout.model

data class RedirectPath(
    val destination: String,
) : PaymentResult()
