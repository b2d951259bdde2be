package com.melnolor.checkout.overview

/**
 * The overview's payment section: an inline payment form (CheckoutPaymentViewModelAdapter) or a
 * selected payment option (SelectedStateHolder).
 */
internal sealed interface PaymentSectionSource
