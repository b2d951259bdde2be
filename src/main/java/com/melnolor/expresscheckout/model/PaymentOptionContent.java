/*
 * Singleton three-argument function that unpacks a visibility flag, a composer and change bits. It
 * calls androidx.work.impl.model.f_2.f with true only when the flag is true, and it always returns
 * Unit.
 */
package com.melnolor.expresscheckout.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PaymentOptionContent implements Function3 {

    public static final PaymentOptionContent instance = new PaymentOptionContent();


    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        boolean visible = ((Boolean) o).booleanValue();
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o2;
        int changed = ((Number) o3).intValue();
        // When bits 1 to 3 arrive empty, the composer's check on visible adds 4 or 2.
        if ((changed & 14) == 0) {
            changed |= ((androidx.compose.runtime.n_2) composer).h(visible) ? 4 : 2;
        }
        // The low bits alone never reach 18, so skipping needs bit 16 from the caller. For
        // example, changed 16 with an unchanged flag gives 16 | 2 = 18, and then C() decides.
        if ((changed & 91) == 18
                && ((androidx.compose.runtime.n_2) composer).C()) {
            ((androidx.compose.runtime.n_2) composer).Q();
        } else if (visible) {
            androidx.work.impl.model.f_2.f(null, true, composer, 48, 1);
        }
        return Unit.a;
    }
}
