/*
 * Turns one option of a Checkboxes filter into a UI checkbox item whose click reports back to the
 * view model. The shown title falls back from titleOverride to the option title, then to the
 * filter title.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterIconLocation

internal class CheckboxItemMapper(
    private val state: Filter.Checkboxes,
    private val viewModel: FilterViewModel
) : (Filter.Checkboxes.Option<Any>) -> FilterUIState.CheckboxItem {

    override fun invoke(option: Filter.Checkboxes.Option<Any>): FilterUIState.CheckboxItem =
        with(option) {
            // Icon-only options carry no title text
            val displayTitle = (titleOverride ?: title ?: state.title).takeIf { !iconOnly }
            FilterUIState.CheckboxItem(
                uiKey = "$value-$title",
                titleOverride = displayTitle,
                isChecked = active,
                icon = icon?.let {
                    FilterUIState.IconSpec(
                        iconRes = FilterViewModel.getDrawableRes(it),
                        iconLocation = iconLocation ?: FilterIconLocation.Left,
                        iconContentDescription = displayTitle
                    )
                },
                onClick = CheckboxItemClickAction(
                    viewModel = viewModel,
                    state = state,
                    option = this
                )
            )
        }
}
