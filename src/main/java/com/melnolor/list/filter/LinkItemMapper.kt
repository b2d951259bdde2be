/*
 * Turns a link item into a single-choice UI item through the view model's converter and attaches a
 * click handler for that item.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class LinkItemMapper(
    private val activeLink: Filter.Links.Item?,
    private val viewModel: FilterViewModel,
    private val filter: Filter.Links
) : (Filter.Links.Item) -> FilterUIState.SingleChoiceItem {

    override fun invoke(item: Filter.Links.Item): FilterUIState.SingleChoiceItem =
        item.run {
            FilterViewModel.toUIStateItem(
                link = item,
                uiKey = "$value-$title",
                onClick = LinkClickAction(
                    viewModel = viewModel,
                    links = filter,
                    item = item
                ),
                isSelected = this@run.value == activeLink?.value
            )
        }
}
