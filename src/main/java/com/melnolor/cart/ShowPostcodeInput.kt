/*
 * Event asking the UI to open postcode entry, prefilled with currentValue, which may be null.
 */
package com.melnolor.cart

internal data class ShowPostcodeInput(@JvmField val currentValue: String?) : CartEvent
