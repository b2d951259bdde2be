/*
 * Provides a zero-argument callback whose invoke does nothing.
 */
package com.melnolor.checkout.payment

import kotlin.jvm.internal.Lambda

internal object CheckoutEnterCVNScreenLambda3First : Lambda<Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {}
}
