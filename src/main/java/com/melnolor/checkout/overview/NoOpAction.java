/*
 * Zero-argument callback that does nothing and returns Unit, usable wherever a Function0 handler
 * is required.
 */
package com.melnolor.checkout.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
