/*
 * Holds the PIN sent when redeeming a physical gift card.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestPhysicalGiftCardRedemptionRequest(val pin: String)
