/*
 * Wraps a GenericCartOptionState so it can be passed on as CartCallbacks.
 */
package com.melnolor.cart

internal data class GenericOption(
    val state: GenericCartOptionState,
) : CartCallbacks
