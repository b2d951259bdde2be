/*
 * Maps each JSON icon key to a drawable resource and a tint flag. The @Json name on each constant,
 * not the constant's own name, is the string matched in JSON. Renaming a constant therefore leaves
 * the wire form unchanged, while editing an annotation changes it and breaks payloads that use the
 * old key.
 */
package com.melnolor.account.model

import androidx.annotation.DrawableRes
import com.melnolor.account.R
import com.squareup.moshi.Json

/**
 * tint is false only for MelnolorFirst.
 */
enum class RowIcon(@DrawableRes val iconRes: Int, val tint: Boolean) {
    @Json(name = "orderHistory")
    OrderHistory(R.drawable.brand_ic_order, true),

    @Json(name = "contactCustomerCare")
    ContactCustomerCare(R.drawable.brand_ic_contact_us, true),

    /**
     * The JSON key here shares nothing with the constant name, so search for this key, not the
     * constant, when tracing payloads.
     */
    @Json(name = "k1")
    MelnolorFirst(R.drawable.brand_ic_k1_with_star, false),

    @Json(name = "notification")
    Notification(R.drawable.brand_ic_notification, true),

    @Json(name = "deliveryAddress")
    DeliverAddress(R.drawable.brand_ic_delivery_address, true),

    @Json(name = "savedCreditCard")
    SavedCreditCards(R.drawable.brand_ic_card_outlined, true),

    @Json(name = "changePassword")
    ChangePassword(R.drawable.brand_ic_lock, true),

    @Json(name = "accountCredits")
    AccountCredit(R.drawable.brand_ic_dollar_outlined, true),

    @Json(name = "giftCard")
    GiftCard(R.drawable.brand_ic_present_outlined, true),

    @Json(name = "eVoucher")
    EVoucher(R.drawable.brand_ic_e_voucher, true),

    @Json(name = "qantas")
    Qantas(R.drawable.brand_ic_qantas, true),

    @Json(name = "settings")
    Settings(R.drawable.brand_ic_setting, true);

    companion object
}
