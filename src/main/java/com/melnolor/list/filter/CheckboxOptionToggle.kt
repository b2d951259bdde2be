/*
 * Handles a click on one checkbox option by handing the new field value to the view model, then
 * storing the field's display text in FormValues.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter
import form.FormField
import formstate.FormValues

class CheckboxOptionToggle constructor(
    private val option: Filter.Checkboxes.Option,
    private val field: FormField,
    private val filter: Filter.Checkboxes,
    private val label: String?,
    private val viewModel: FilterViewModel
) : () -> Unit {
    override fun invoke() {
        // Selecting an already checked option clears the field
        val value = if (option.c) null else option.b
        viewModel.onFilterChanged { viewModel.applyFieldValue(field, value) }
        // A case-insensitive "true" in option.h shows the filter's b; otherwise the label is used,
        // or empty text when it is null.
        val text = if (option.h?.equals("true", true) == true) filter.b else label ?: ""
        FormValues.set(field, text)
    }
}
