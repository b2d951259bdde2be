/*
 * Adapts a one-argument function call to SearchRepositoryImpl$2.customerName. It casts the
 * argument to RefactorCustomer and returns that method's result.
 */
package com.melnolor.search;

import com.norvotec.refactormodel.RefactorCustomer;

import kotlin.jvm.functions.Function1;

public final class CustomerToSearchMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return SearchRepositoryImpl$2.customerName((RefactorCustomer) p0);
    }
}
