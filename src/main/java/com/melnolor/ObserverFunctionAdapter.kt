package com.melnolor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to the handler and compares equal by the wrapped function
class ObserverFunctionAdapter(private val function: MainActivityResultHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same handler compare equal, so a new wrapper can stand in for an earlier
     * one in observer lookups.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?){this.function(value)}
}
