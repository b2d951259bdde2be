/*
 * Adapts a one-argument function into a lifecycle Observer, passing each changed value, null
 * included, straight to that function.
 */
package com.melnolor.account.affiliate

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T>(
    private val function: Function1<T?, Unit>,
    private val kind: Int,
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(p1: T?) = function.invoke(p1)

    /**
     * Equality and hashCode go through functionDelegate, so two adapters wrapping the same
     * function are equal whatever their kind.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
