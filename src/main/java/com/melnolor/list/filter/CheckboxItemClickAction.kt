/*
 * Click handler for one checkbox option: when invoked, it reports the owning filter's field and
 * that option to the view model.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class CheckboxItemClickAction(
    private val viewModel: FilterViewModel,
    private val state: Filter.Checkboxes,
    private val option: Filter.Checkboxes.Option<Any>
) : () -> Unit {

    override fun invoke() {
        viewModel.onCheckboxItemClicked(
            state.field,
            option
        )
    }
}
