package com.melnolor.list.filter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.R
import com.norvotec.refactorresponse.FilterField

/**
 * A preview parameter provider for a list of [FilterUIState.CheckboxesState] objects.
 * It provides two checkbox lists state for each item in [FilterOverviewParameterProvider]
 * and return as a sequence.
 */
private class FilterCheckboxesParameterProvider :
    PreviewParameterProvider<FilterUIState.CheckboxesState> {

    /**
     * Returns a sequence of two checkbox lists for each item in [FilterOverviewParameterProvider].
     */
    override val values: Sequence<FilterUIState.CheckboxesState>
        get() = FilterOverviewParameterProvider().values.flatMap { stateOverview ->
            val items = listOf(
                FilterUIState.CheckboxItem(
                    key = "1",
                    title = "Essential For You",
                    isSelected = false,
                    image = null
                ) {
                },
                FilterUIState.CheckboxItem(key = "2", title = "Melnolor", isSelected = true, image = null) {
                },
                FilterUIState.CheckboxItem(key = "3", title = "Apple", isSelected = true, image = null) {
                },
            )

            // Each overview state yields two states that differ only in isCheckListState, so both
            // settings render with the same three items. Two of those items start selected.
            // FilterOverviewParameterProvider supplies one state, so this produces two previews.
            sequenceOf(
                FilterUIState.CheckboxesState(
                    field = FilterField.toField("field"),
                    title = "Brands",
                    overviewState = stateOverview,
                    isCheckListState = true,
                    searchHint = R.string.filter_search_brands,
                    search = "",
                    items = items
                ) {},
                FilterUIState.CheckboxesState(
                    field = FilterField.toField("field"),
                    title = "Brands",
                    overviewState = stateOverview,
                    isCheckListState = false,
                    searchHint = R.string.filter_search_brands,
                    search = "",
                    items = items
                ) {}
            )
        }
}
