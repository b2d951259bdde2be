package app.ui2

import androidx.compose.runtime.MutableState

// Toggles or resets a captured state delegate; kind selects the action.
class StateToggleLambda(
    val kind: Int,
    val state: MutableState<*>,
) : Function0<Unit> {
    /**
     * The casts are unchecked. A non-Boolean state fails only where component1 is read as Boolean,
     * and setValue stores without any check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> { val s = state as MutableState<Boolean>; s.setValue(!s.component1()) }   // passwordIsVisible toggle
            1 -> { val s = state as MutableState<Boolean>; s.setValue(true) }               // isEditMode on
            2 -> { val s = state as MutableState<Boolean>; s.setValue(!s.component1()) }   // expanded toggle
            // Only kind 3 writes null. Every other kind writes a Boolean.
            3 -> (state as MutableState<Any?>).setValue(null)                               // showingDatePickerAtDate cleared
            4 -> { val s = state as MutableState<Boolean>; s.setValue(!s.component1()) }   // isExpanded toggle
            5 -> { val s = state as MutableState<Boolean>; s.setValue(!s.component1()) }   // isExpanded toggle
            6 -> { val s = state as MutableState<Boolean>; s.setValue(!s.component1()) }   // showMenu toggle
            7 -> { val s = state as MutableState<Boolean>; s.setValue(false) }             // showMenu off
            8 -> { val s = state as MutableState<Boolean>; s.setValue(!s.component1()) }   // showMenu toggle
            else -> { val s = state as MutableState<Boolean>; s.setValue(false) }          // showMenu off
        }
    }
}
