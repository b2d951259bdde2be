/*
 * Makes every method of a proxy using this handler throw NotImplementedError, including equals,
 * hashCode and toString.
 */
package com.melnolor.checkout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.NotImplementedError;

public final class UnsupportedInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        throw new NotImplementedError();
    }
}
