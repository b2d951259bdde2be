/*
 * Stores each argument of one MelnolorAlertDialog call, including three colors held as Long, along
 * with two changed-flag words and a default-flag word. When invoked as a (Composer, Int) function,
 * it forwards all of them. The constructor order matches the call's parameter order, so a new
 * dialog parameter needs a field in the same slot.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.window.j_2

/**
 * Calls [MelnolorAlertDialog] again with the captured arguments when its scope is recomposed.
 */
internal class MelnolorAlertDialogComposable(
    private val onDismissRequest: () -> Unit,
    private val confirmButton: (Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val dismissButton: (Composer, Int) -> Unit,
    private val icon: (Composer, Int) -> Unit,
    private val title: (Composer, Int) -> Unit,
    private val text: (Composer, Int) -> Unit,
    private val shape: t0_2,
    private val containerColor: Long,
    private val iconContentColor: Long,
    private val titleContentColor: Long,
    private val textContentColor: Long,
    private val properties: j_2,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Only the composer comes from the caller; every other argument of the MelnolorAlertDialog
     * call is a captured field.
     */
    override operator fun invoke(composer: Composer, int: Int) {
        // Only the first flag word gets its lowest bit set before f0, so 0x6 becomes 0x7.
        // changedFlags1 goes to f0 as is, and defaultFlags skips f0.
        MelnolorAlertDialog(
            onDismissRequest,
            confirmButton,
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
            v_2.f0(
                this@MelnolorAlertDialogComposable.changedFlags or 1
            ),
            v_2.f0(this@MelnolorAlertDialogComposable.changedFlags1),
            defaultFlags)
    }
}
