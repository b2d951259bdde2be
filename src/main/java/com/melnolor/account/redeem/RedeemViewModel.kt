/*
 * Lists the redeemable code kinds; @Keep stops shrinking from renaming or removing them.
 */
package com.melnolor.account.redeem

import androidx.annotation.Keep

@Keep
enum class RedeemType { E_GIFT_CARD, PHYSICAL_GIFT_CARD, E_VOUCHER }
