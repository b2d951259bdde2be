/*
 * Adapts a Kotlin function to a LiveData Observer, and FunctionAdapter exposes the wrapped
 * function. Two observers made around the same lambda are treated as one, for example when
 * LiveData checks for an observer already added.
 */
package com.melnolor.products.productdetail.buybox

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Forwards every change to [callback]; two observers are equal when they wrap the same function.
class LiveDataObserver(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate alone, consistent with equals, which ignores kind.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0,
            1,
            2 -> callback(value)
            else -> callback(value)
        }
    }
}
