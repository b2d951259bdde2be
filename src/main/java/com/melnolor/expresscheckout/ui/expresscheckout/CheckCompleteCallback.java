/*
 * Adapts a one-argument Kotlin function to storing an order. Each invoke casts its argument to
 * RefactorOrder and hands it, with the held WebPaymentFragment, to
 * WebPaymentFragment$webViewClient$1$checkIfComplete$1.storeOrder, returning that call's result.
 */
package com.melnolor.expresscheckout.ui.expresscheckout;

import com.norvotec.refactormodel.RefactorOrder;

import kotlin.jvm.functions.Function1;

public final class CheckCompleteCallback implements Function1 {
    public final WebPaymentFragment receiver;

    public CheckCompleteCallback(WebPaymentFragment webPaymentFragment) {
        this.receiver = webPaymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument of any other type fails here with ClassCastException before
        // storeOrder runs.
        return WebPaymentFragment$webViewClient$1$checkIfComplete$1.storeOrder(this.receiver, (RefactorOrder) obj);
    }
}
