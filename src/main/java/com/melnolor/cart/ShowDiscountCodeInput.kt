/*
 * Event asking the UI to open discount code input, prefilled with initValue.
 */
package com.melnolor.cart

internal data class ShowDiscountCodeInput(@JvmField val initValue: String?) : CartEvent
