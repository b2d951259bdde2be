/*
 * Checkout state holding the overview view model; paymentInCompose and loadingText default to
 * null.
 */
package com.melnolor.checkout

import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.melnolor.expresscheckout.model.GooglePayState

data class Overview(
    val vm: CheckoutOverviewViewModel,
    val paymentInCompose: GooglePayState? = null,
    val loadingText: Int? = null
) : CheckoutState
