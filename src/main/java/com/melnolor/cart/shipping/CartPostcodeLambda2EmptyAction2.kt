package com.melnolor.cart.shipping

/**
 * Does nothing, so tapping "learn more" has no effect.
 */
object CartPostcodeLambda2EmptyAction2 : () -> Unit {
	override fun invoke() {
	}
}
