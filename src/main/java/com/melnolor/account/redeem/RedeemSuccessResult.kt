/*
 * Amount and expiry of a successful redeem, with the expiry kept as text.
 */
package com.melnolor.account.redeem

data class RedeemSuccessResult(
    val amountRedeemed: Double,
    val expiring: String,
)
