/*
 * Replays a TextInputField call with the arguments captured at construction, so the composable can
 * be run again later with a new Composer. The Int handed to invoke is ignored, and the saved
 * changedFlags and defaultFlags are passed on in its place.
 */
package com.melnolor.input

import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.text.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.input.K_2

internal class InputFieldContentLambda(private val state: TextFieldState, private val modifier: Modifier, private val enabled: Boolean, private val readOnly: Boolean, private val text: String, private val textStyle: E_2?, private val keyboardOptions: y_2, private val visualTransformation: K_2, private val interactionSource: m_2?, private val singleLine: Boolean, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        // Setting the lowest bit of the saved flags marks the call as forced, so TextInputField
        // does not skip its body when it is replayed.
        val resolved = updateChangedFlags(changedFlags or 1)
        TextInputField(state, modifier, enabled, readOnly, text, textStyle, keyboardOptions, visualTransformation, interactionSource, singleLine, composer, resolved, defaultFlags)
    }
}
