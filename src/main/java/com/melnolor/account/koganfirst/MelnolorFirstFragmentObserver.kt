/*
 * Adapts a plain function to a LiveData Observer, passing each emitted value straight to it. As a
 * FunctionAdapter, its equality follows the wrapped function, so two adapters built around one
 * function count as the same observer.
 */
package com.melnolor.account.koganfirst

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MelnolorFirstFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashing the delegate keeps hashCode consistent with the equals check above.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
