/*
 * Wraps the arrival message card in an outer container. Unless the composer allows skipping, it
 * calls z5_2.a with a modifier derived from Modifier through l1_2, a value from q.j_2.a(28f), and
 * an ArrivalMessageCardContent carrying the same message and callbacks. That card content is
 * wrapped by kotlin.jvm.internal.l_2.i with the composer and a fixed key. Every other argument is
 * a zero, null or default value.
 */
package com.melnolor.arrivalmessaging

import androidx.compose.foundation.layout.l1_2
import androidx.compose.material3.z5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.norvotec.config.AppArrivalMessages

internal class ArrivalMessageSurfaceContent(
    private val message: AppArrivalMessages.AppArrivalMessage,
    private val onDismissArrivalMessage: () -> Unit,
    private val onActionClicked: (AppArrivalMessages.AppArrivalMessage) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        z5_2.a(
            l1_2.x(l1_2.v(Modifier)),
            q.j_2.a(28f),
            0L,
            0L,
            0.0f,
            0.0f,
            null,
            kotlin.jvm.internal.l_2.i(
                composer,
                1418235965,
                ArrivalMessageCardContent(message, onDismissArrivalMessage, onActionClicked)
            ),
            composer,
            12582918,
            124
        )
    }
}
