/*
 * Lets the composer re-run ArrivalMessagesContent with the same LiveData and callbacks it was
 * first called with. The stored changed flags are reused with their lowest bit set and passed
 * through v_2.f0, while the flags the composer passes to invoke are ignored.
 */
package com.melnolor.arrivalmessaging

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import com.norvotec.config.AppArrivalMessages

internal class ArrivalMessagesContentRecomposer(
    private val arrivalMessage: LiveData<AppArrivalMessages.AppArrivalMessage?>,
    private val onDismissArrivalMessage: () -> Unit,
    private val onActionClicked: (AppArrivalMessages.AppArrivalMessage) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        ArrivalMessagesContent(
            arrivalMessage,
            onDismissArrivalMessage,
            onActionClicked,
            composer,
            v_2.f0(this.changed or 1)
        )
    }
}
