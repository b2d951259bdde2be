/*
 * Freezes the full argument list of a text input, including five composable slots (label,
 * placeholder, two icons and prefix) and three flag words. Each invoke forwards them in
 * declaration order, with the received composer inserted just before the flag words.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Restarts ComposableWidgets.TextInput with the captured arguments.
internal class TextFieldLambda(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val label: Function2<Composer, Int, Unit>,
    private val placeholder: Function2<Composer, Int, Unit>,
    private val leadingIcon: Function2<Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val prefix: Function2<Composer, Int, Unit>,
    private val isError: Boolean,
    private val isValid: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedToggle: Int) {
        // The three flag words are handled differently. changed gets bit 0 set and then passes
        // through u.J, changed1 passes through u.J as captured, and changed2 goes on raw. For
        // example, a changed of 0b100 arrives at u.J as 0b101, while a changed1 of 0b100 reaches
        // u.J unchanged.
        ComposableWidgets.TextInput(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            prefix,
            isError,
            isValid,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            interactionSource,
            shape,
            composer,
            androidx.compose.runtime.u.J(changed or 0b1),
            androidx.compose.runtime.u.J(changed1),
            changed2,
        )
    }
}
