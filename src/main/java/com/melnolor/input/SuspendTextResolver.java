/*
 * Declares a suspending resolve of a string, with the coroutine continuation passed explicitly.
 */
package com.melnolor.input;

import kotlin.coroutines.Continuation;

public interface SuspendTextResolver {

    public Object resolve(String value, Continuation continuation);

}
