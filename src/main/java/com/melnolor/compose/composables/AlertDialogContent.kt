/*
 * Holds every argument of one ModalDialog call so the Compose runtime can run it again later as a
 * (Composer, Int) function. invoke replays the fields unchanged and takes only the composer from
 * the runtime. It ignores the incoming flags and forwards defaults as captured.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

// Restart lambda that recomposes ComposableWidgets.ModalDialog with its captured arguments.
class AlertDialogContent(
    val onDismissRequest: Function0<Unit>,
    confirmButton: ComposableLambdaImpl,
    val modifier: Modifier?,
    val dismissButton: Function2<Composer, Int, Unit>?,
    val icon: Function2<Composer, Int, Unit>?,
    val title: Function2<Composer, Int, Unit>?,
    val text: Function2<Composer, Int, Unit>?,
    val shape: Shape?,
    val containerColor: Long,
    val iconContentColor: Long,
    val titleContentColor: Long,
    val textContentColor: Long,
    val properties: DialogProperties?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Stored under the wider Function2 type, so invoke casts it back. The cast holds because the
     * constructor only accepts ComposableLambdaImpl.
     */
    val confirmButton: Function2<Composer, Int, Any?> = confirmButton

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is forced on changed before updateChangedFlags (for example 0b100 becomes 0b101),
        // while changed1 passes through updateChangedFlags without it.
        ComposableWidgets.ModalDialog(
            onDismissRequest,
            confirmButton as ComposableLambdaImpl,
            modifier,
            dismissButton,
            icon,
            title,
            text,
            shape,
            containerColor,
            iconContentColor,
            titleContentColor,
            textContentColor,
            properties,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults,
        )
    }
}
