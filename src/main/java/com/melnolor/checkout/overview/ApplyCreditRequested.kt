/*
 * Event carrying the existing card option chosen for applying account credit.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.ExistingCardOption

data class ApplyCreditRequested(val option: ExistingCardOption) : CheckoutOverviewEvent
