package com.melnolor.cart.shipping

/**
 * Does nothing, so tapping the selection has no effect.
 */
object CartPostcodeLambda2EmptyAction1 : () -> Unit {
	override fun invoke() {
	}
}
