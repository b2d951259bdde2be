/*
 * Callback that draws a price by passing the stored amount and a flags value to E0_2.e.
 */
package com.melnolor.products.productdetail.buybox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u;
import androidx.glance.appwidget.protobuf.E0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceAmountLambda implements Function2 {
    public final double amount;
    public final int flags;

    public PriceAmountLambda(int flags, double amount) {
        super();
        this.amount = amount;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg3, Object arg4) {
        Composer composer = (Composer)arg3;
        ((Integer)arg4).intValue();
        // The stored flags are ORed with 1 before going to u.J, so flags 4 become 5 and flags 5
        // stay 5. The second argument is unboxed as an Integer, but its value is not used.
        int changed = u.J(this.flags | 1);
        E0_2.e(this.amount, composer, changed);
        return Unit.INSTANCE;
    }
}
