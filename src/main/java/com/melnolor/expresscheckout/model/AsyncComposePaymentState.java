/*
 * Abstract payment state whose subclasses supply a suspending execute step. Visibility is fixed at
 * true. renderContent compares the content callback and this state against the caller's change
 * bits. It then keeps or rebuilds a cached AsyncComposePaymentState$Content$1$1 built from both,
 * passes the cached object with Unit to androidx.compose.runtime.J_2.d, and finally hands a
 * MultiScreenLambda to the update scope.
 */
package com.melnolor.expresscheckout.model;

import androidx.compose.runtime.r0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AsyncComposePaymentState implements ExpressCheckoutStateView {

    /**
     * The Continuation parameter and Object return follow Kotlin's suspend convention, so a
     * subclass may suspend here.
     */
    public abstract Object execute(Continuation continuation);


    @Override
    public final boolean isVisible() {
        // The method is final, so every subclass reports itself visible.
        return true;
    }

    @Override
    public final void renderContent(Function1 content, androidx.compose.runtime.j_2 composer, int changed) {
        androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) composer;
        composer2.Y(-1404509366);
        int dirty = changed;
        // Bits 1 to 3 of changed describe content. When they are 0, the composer is asked, and the
        // result adds 4 if content changed or 2 if it did not.
        if ((changed & 14) == 0) {
            dirty |= composer2.i(content) ? 4 : 2;
        }
        // Bits 4 to 6 describe this state in the same way, adding 32 if it changed or 16 if it did
        // not.
        if ((changed & 112) == 0) {
            dirty |= composer2.g(this) ? 32 : 16;
        }
        // Skipping needs dirty & 91 to equal 18, meaning both arguments are unchanged. With
        // changed 0 and neither argument changed, dirty is 2 | 16 = 18 and C() decides. If content
        // changed, dirty is 4 | 16 = 20, which masks to 16, so the body runs.
        if ((dirty & 91) == 18
                && composer2.C()) {
            composer2.Q();
        } else {
            Object obj = Unit.a;
            composer2.X(1560000447);
            boolean anyChanged = (dirty & 14) == 4;
            // The cached object is rebuilt when content's bits read 4, this state's bits read 32,
            // or the slot holds androidx.compose.runtime.i_2.a. Otherwise the object from the
            // previous pass is reused.
            boolean invalid = anyChanged | ((dirty & 112) == 32);
            Object cached = composer2.L();
            if (invalid || cached == androidx.compose.runtime.i_2.a) {
                cached = new AsyncComposePaymentState$Content$1$1(content, this, null);
                composer2.i0(cached);
            }
            Function2 function2 = (Function2) cached;
            composer2.t(false);
            androidx.compose.runtime.J_2.d(composer2, obj, function2);
            androidx.work.impl.model.f_2.f(null, false, composer2, 0, 3);
        }
        // v() may return null, and then no MultiScreenLambda is stored. The lambda captures the
        // original changed value rather than dirty.
        r0_2 scopeUpdateScope = composer2.v();
        if (scopeUpdateScope != null)
            scopeUpdateScope.d = new app.navigation.MultiScreenLambda(this, content, changed, 23);
    }
}
