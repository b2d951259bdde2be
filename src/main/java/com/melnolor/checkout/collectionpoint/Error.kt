/*
 * A collection point state holding a message to show in place of the list.
 */
package com.melnolor.checkout.collectionpoint

internal data class Error(val displayText: String): CollectionPointState
