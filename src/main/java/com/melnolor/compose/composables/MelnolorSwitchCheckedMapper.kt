/*
 * Builds a MelnolorSwitchState from a fixed checked value and each incoming flag.
 */
package com.melnolor.compose.composables

internal class MelnolorSwitchCheckedMapper(private val checked: Boolean) : (Boolean) -> MelnolorSwitchState {
    override operator fun invoke(isChecked: Boolean) = MelnolorSwitchState(
        checked,
        isChecked
    )

}
