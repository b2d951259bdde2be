/*
 * Wraps the dismiss callback for the card's cancel button, where the card remembers it; invoking
 * it simply calls the callback.
 */
package com.melnolor.arrivalmessaging

internal class DismissArrivalMessageButtonAction(private val onDismissArrivalMessage: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissArrivalMessage()
    }
}
