/*
 * Replays a TextFieldWithError call from the arguments captured at construction whenever it is
 * invoked with a Composer. The incoming Int is ignored, and the stored flags are forwarded
 * instead.
 */
package com.melnolor.input

import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.text.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.input.K_2

internal class InputFieldFocusLambda(private val state: TextFieldState, private val modifier: Modifier, private val text: String, private val textStyle: E_2?, private val keyboardOptions: y_2, private val visualTransformation: K_2, private val interactionSource: m_2?, private val singleLine: Boolean, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        // The lowest bit is set so the replayed call counts as forced and is not skipped.
        val resolved = updateChangedFlags(changedFlags or 1)
        TextFieldWithError(state, modifier, text, textStyle, keyboardOptions, visualTransformation, interactionSource, singleLine, composer, resolved, defaultFlags)
    }
}
