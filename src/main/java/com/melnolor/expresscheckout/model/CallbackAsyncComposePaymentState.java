/*
 * Payment state whose suspending execute step passes its Continuation to a stored one-argument
 * callback and returns the callback's result unchanged. Any suspension or exception from the
 * callback reaches the caller as is.
 */
package com.melnolor.expresscheckout.model;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CallbackAsyncComposePaymentState extends AsyncComposePaymentState {

    public final Function1 callback;

    public CallbackAsyncComposePaymentState(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object execute(Continuation continuation) {
        return this.callback.invoke(continuation);
    }

}
