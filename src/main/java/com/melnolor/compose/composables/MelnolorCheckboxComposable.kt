/*
 * Captures the arguments of one MelnolorCheckbox call plus a changed-flag word and a default-flag
 * word. It replays that call with whatever composer it is invoked with.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Calls [MelnolorCheckbox] again with the captured arguments when its scope is recomposed.
 */
internal class MelnolorCheckboxComposable(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: m_2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, int: Int) {
        // changedFlags has bit 0 forced on before f0, so 0x4 becomes 0x5 and 0x5 stays 0x5;
        // defaultFlags is forwarded unchanged.
        MelnolorCheckbox(
            checked,
            onCheckedChange,
            modifier,
            enabled,
            interactionSource,
            composer,
            v_2.f0(this@MelnolorCheckboxComposable.changedFlags
                or 1
            ),
            defaultFlags)
    }
}
