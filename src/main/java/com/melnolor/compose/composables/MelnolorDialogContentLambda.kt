/*
 * Restart lambda that calls f_2.g again with the same captured arguments and flags. The changed
 * value passed to invoke is never read.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.r_2
import androidx.work.impl.model.f_2

class MelnolorDialogContentLambda(
    private val isOpen: Boolean,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val timeoutMillis: Long,
    private val dialogProperties: r_2,
    private val content: ComposableLambda,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the captured flags before passing them through u.J. The result becomes the
        // changed flags for the call below.
        val newChanged = u.J(changedFlags or 1)
        f_2.g(isOpen, onDismissRequest, modifier, timeoutMillis, dialogProperties, content, composer, newChanged, defaultFlags)
    }
}
