/*
 * Shows a code input that keeps its own text: a remembered string state and a remembered setter
 * are stored in the composer on first composition, reused on later ones, and passed to
 * CodeInputComposables.CodeInput as the current value and the change callback.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v2_2

internal object CodeInputLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Remembered state holding the entered code
        composer.startReplaceableGroup(1547482630)
        var rememberedState: Any? = composer.rememberedValue()
        // Composer.Empty marks a slot that was never filled, so the state starts as an empty
        // string only once and survives recomposition.
        if (rememberedState === Composer.Empty) {
            rememberedState = v_2.R("", v2_2.a)
            composer.updateRememberedValue(rememberedState)
        }
        @Suppress("UNCHECKED_CAST")
        val codeState = rememberedState as MutableState<String>
        composer.endReplaceableGroup()
        val code = codeState.value
        // Remembered callback that writes the new value into the state
        composer.startReplaceableGroup(1547482740)
        var rememberedCallback: Any? = composer.rememberedValue()
        if (rememberedCallback === Composer.Empty) {
            // The setter writes into codeState, so edits from CodeInput change the code read above
            // and make this lambda recompose.
            rememberedCallback = { newValue: String -> codeState.value = newValue }
            composer.updateRememberedValue(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onValueChange = rememberedCallback as (String) -> Unit
        composer.endReplaceableGroup()
        CodeInputComposables.CodeInput(null, 6, 0, 0, null, null, onValueChange, code, composer, 1572912, 61)
    }
}
