/*
 * Wraps a CartMelnolorFirstSubscriptionState so it can be handed on as CartCallbacks.
 */
package com.melnolor.cart

internal data class MelnolorFirstSubscription(
    val state: CartMelnolorFirstSubscriptionState,
) : CartCallbacks
