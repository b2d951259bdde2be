/*
 * Composable singleton for a three-argument slot that calls LoadingComposables.loadingIndicator
 * with null, true and the fixed ints 48 and 1.
 */
package com.melnolor.checkout.address

import androidx.compose.animation.n_2
import androidx.compose.runtime.j_2
import com.melnolor.compose.composables.LoadingComposables
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

internal object CheckoutAddressEditScreenLambda2 : Lambda<Any?>(3), ComposableFunction3 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as n_2, o2 as j_2, (o3 as Number).toInt())
        return Unit
    }

    /**
     * There is no change-mask check here, so every call reaches loadingIndicator.
     */
    fun invoke(animatedVisibilityScope: n_2, composer: j_2, changed: Int) {
        LoadingComposables.loadingIndicator(null, true, composer, 48, 1)
    }
}
