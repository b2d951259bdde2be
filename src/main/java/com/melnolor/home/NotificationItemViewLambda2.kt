/*
 * Renders NotificationPreviewData.sampleNotification through MelnolorComposablesKt.Content with
 * flag 0b0110, the notification counterpart of HomeProductViewHolderLambda2.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.melnolor.compose.composables.MelnolorComposablesKt

internal object NotificationItemViewLambda2 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Only when masking with 0b1011 leaves 0b0010 can E() lead to Y() and a return before the
        // sample is drawn.
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        MelnolorComposablesKt.Content(
            NotificationPreviewData.sampleNotification,
            `$composer`,
            0b0110,
        )
    }
}
