/*
 * Wraps a message and an action callback as a no-argument function that, when invoked, passes that
 * message to the callback.
 */
package com.melnolor.arrivalmessaging

import com.norvotec.config.AppArrivalMessages

internal class ArrivalMessageActionClick(
    private val onActionClicked: (AppArrivalMessages.AppArrivalMessage) -> Unit,
    private val message: AppArrivalMessages.AppArrivalMessage
) : Function0<Unit> {
    override fun invoke() {
        onActionClicked(message)
    }
}
