/*
 * Turns each option of a checkbox filter into a CheckboxItem with a title, a key, an optional icon
 * and a click action that selects the option through the view model.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterIconLocation

class CheckboxesCallback constructor(
    private val viewModel: FilterViewModel,
    private val checkboxes: Filter.Checkboxes
) : (Filter.Checkboxes.Option) -> CheckboxItem {
    override fun invoke(option: Filter.Checkboxes.Option): CheckboxItem {
        // The title falls back from option.i to option.a to the filter's b.
        val title = option.i ?: (option.a ?: checkboxes.b)
        // A case-insensitive "true" in option.h leaves the item without a title.
        val label = if (option.h?.equals("true", true) == true) null else title
        // A null part prints as "null", so b "x" with a null a gives "x-null".
        val key = "${option.b}-${option.a}"
        // An icon is built only when option.d is non-null, placed Left unless option.g says
        // otherwise.
        val iconSpec = option.d?.let {
            IconSpec(
                FilterLabels.iconResource(it),
                option.g ?: FilterIconLocation.Left,
                label
            )
        }
        return CheckboxItem(
            uiKey = key,
            title = label,
            checked = option.c,
            icon = iconSpec,
            onClicked = { viewModel.select(checkboxes, option) }
        )
    }
}
