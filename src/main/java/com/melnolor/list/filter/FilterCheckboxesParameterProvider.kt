/*
 * Builds sample checkbox-filter states for Compose previews by taking every overview state from
 * FilterOverviewParameterProvider and pairing each one with a fixed three-item brand list. Each
 * overview yields two states, so the single overview supplied today gives two previews. The getter
 * rebuilds the whole sequence on every access. All item and state callbacks are empty trailing
 * lambdas, so interacting with a preview changes nothing.
 */
package com.melnolor.list.filter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.R
import com.norvotec.refactorresponse.FilterField

/**
 * A preview parameter provider for a list of [FilterUIState.CheckboxesState] objects.
 * It provides two checkbox lists state for each item in [FilterOverviewParameterProvider]
 * and return as a sequence.
 */
internal class FilterCheckboxesParameterProvider :
    PreviewParameterProvider<FilterUIState.CheckboxesState> {

    /**
     * Returns a sequence of two checkbox lists for each item in [FilterOverviewParameterProvider].
     */
    override val values: Sequence<FilterUIState.CheckboxesState>
        get() = FilterOverviewParameterProvider().values.flatMap { stateOverview ->
            val items = listOf(
                FilterUIState.CheckboxItem(
                    uiKey = "1",
                    title = "Essential For You",
                    checked = false,
                    icon = null
                ) {
                },
                FilterUIState.CheckboxItem(uiKey = "2", title = "Melnolor", checked = true, icon = null) {
                },
                FilterUIState.CheckboxItem(uiKey = "3", title = "Apple", checked = true, icon = null) {
                },
            )

            // The two states share the same items list and differ only in hasSearchBox, so the
            // preview covers the layout with and without the search box. The hint resource is set
            // in both, and searchBoxText starts empty.
            sequenceOf(
                FilterUIState.CheckboxesState(
                    field = FilterField.fromString("field"),
                    title = "Brands",
                    overview = stateOverview,
                    hasSearchBox = true,
                    searchBoxHint = R.string.filter_search_brands,
                    searchBoxText = "",
                    items = items
                ) {},
                FilterUIState.CheckboxesState(
                    field = FilterField.fromString("field"),
                    title = "Brands",
                    overview = stateOverview,
                    hasSearchBox = false,
                    searchBoxHint = R.string.filter_search_brands,
                    searchBoxText = "",
                    items = items
                ) {}
            )
        }
}
