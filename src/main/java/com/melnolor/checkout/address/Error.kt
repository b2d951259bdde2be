/*
 * AddressAction carrying the text that the error branch shows.
 */
package com.melnolor.checkout.address

data class Error(val displayText: String) : AddressAction
