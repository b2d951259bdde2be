/*
 * Forwards each invocation to the wrapped dismiss callback, adding no behaviour of its own.
 */
package com.melnolor.arrivalmessaging

internal class DismissArrivalMessageAction(private val onDismissArrivalMessage: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissArrivalMessage()
    }
}
