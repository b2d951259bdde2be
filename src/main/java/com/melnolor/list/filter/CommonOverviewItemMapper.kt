/*
 * Turns a filter into a static overview row. The row's active text comes from the view model's
 * title lookup, and clicking it opens that filter's common overview group.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.Filter

internal class CommonOverviewItemMapper(
    private val uiKeyPrefix: String,
    private val viewModel: FilterViewModel
) : (Filter) -> FilterUIState.StaticItem {

    override fun invoke(filter: Filter): FilterUIState.StaticItem =
        with(filter) {
            FilterUIState.StaticItem(
                uiKey = "$uiKeyPrefix-$field-$title",
                field = field,
                title = title,
                active = FilterViewModel.retrieveActiveTitles(filter, viewModel.resourceResolver),
                onClick = CommonOverviewItemClickAction(
                    filter = this,
                    viewModel = viewModel
                )
            )
        }
}
