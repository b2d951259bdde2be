/*
 * Event carrying a non-null error message string for the UI to show.
 */
package com.melnolor.cart

internal data class ShowToastError(@JvmField public val error: String) : CartEvent
