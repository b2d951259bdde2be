package com.melnolor.compose.composables

/**
 * Pairs the given checked value with both possible values of the second flag.
 */
internal object MelnolorSwitchValues : (Boolean) -> Sequence<MelnolorSwitchState> {
    /**
     * The sequence is lazy and always yields two items: second flag true, then false.
     */
    override fun invoke(checked: Boolean) = sequenceOf(true, false)
        .map(
            MelnolorSwitchCheckedMapper(checked)
        )

}
