package com.melnolor.checkout.overview

/**
 * Events the checkout overview sends to CheckoutViewModel.
 */
sealed interface CheckoutOverviewEvent
