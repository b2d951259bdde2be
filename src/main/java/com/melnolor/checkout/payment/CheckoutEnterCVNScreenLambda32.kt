/*
 * A shared string callback that does nothing, whatever text it is given.
 */
package com.melnolor.checkout.payment

import kotlin.jvm.internal.Lambda

internal object CheckoutEnterCVNScreenLambda32 : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) = Unit
}
