/*
 * Composable singleton that receives a LocationItem and passes its displayText as the first
 * argument to b7_2.c, with nulls, zeros and false in the other slots.
 */
package com.melnolor.checkout.address

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import com.melnolor.location.LocationItem
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

internal object CheckoutDeliveryDetailsLambda1 : Lambda<Any?>(3), ComposableFunction3 {

    /**
     * The first argument must be a LocationItem and the third any Number. A wrong type throws
     * ClassCastException before b7_2.c runs.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as LocationItem, o2 as j_2, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(locationItem: LocationItem, composer: j_2, changed: Int) {
        b7_2.c(locationItem.displayText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
    }
}
