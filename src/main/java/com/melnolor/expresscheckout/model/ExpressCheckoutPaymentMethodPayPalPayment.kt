package com.melnolor.expresscheckout.model

/**
 * Fixed user-facing description for a saved PayPal billing agreement.
 */
private const val BILLING_AGREEMENT_DESCRIPTION: String = "Saving your PayPal details enables you to quickly order and pay for your future purchases at shop.example!"
