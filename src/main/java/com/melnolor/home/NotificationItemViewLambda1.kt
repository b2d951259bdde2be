/*
 * Previews NotificationComposables.NotificationItem with the argument false and the flag 0b0110.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.melnolor.notifications.compose.NotificationComposables

internal object NotificationItemViewLambda1 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // $changed values such as 2 or 6 mask to 0b0010, leaving the early return up to E().
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        NotificationComposables.NotificationItem(
            false,
            `$composer`,
            0b0110,
        )
    }
}
