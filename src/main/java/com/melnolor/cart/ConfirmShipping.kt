/*
 * Holds a no-argument callback; as a data class, equality compares lambda references.
 */
package com.melnolor.cart

internal data class ConfirmShipping(
    val state: () -> Unit,
) : CartCallbacks
