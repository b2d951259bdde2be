/*
 * Wraps a switch option's click as a no-argument callback that asks FilterViewModel to set the
 * option's value to the opposite of its current active state.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterField

/** Action executed when a switch option is toggled. */
internal class SwitchToggleAction(
    private val field: FilterField,
    private val option: Filter.Checkboxes.Option<String>,
    private val model: FilterViewModel
) : () -> Unit {
    override fun invoke() {
        model.onSwitchToggled(field, option.value, !option.active)
    }
}
