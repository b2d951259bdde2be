/*
 * Captures one MelnolorDropdownMenu call, including the offset packed into a Long and a
 * three-argument content lambda. It repeats that call with the composer given when it is invoked.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.q_2

/**
 * Calls [MelnolorDropdownMenu] again with the captured arguments when its scope is recomposed.
 */
internal class MelnolorDropdownMenuComposable(
    private val expanded: Boolean,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val offset: Long,
    private val properties: q_2,
    private val content: (Any?, Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, int: Int) {
        // Arguments keep the constructor order. The changed-flag word is ORed with 1 before f0, so
        // 0x10 becomes 0x11, while defaultFlags passes straight through.
        MelnolorDropdownMenu(
            expanded,
            onDismissRequest,
            modifier,
            offset,
            properties,
            content,
            composer,
            v_2.f0(this@MelnolorDropdownMenuComposable.changedFlags
                or 1
            ),
            defaultFlags)
    }
}
