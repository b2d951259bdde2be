/*
 * Describes, as immutable data, what the filter UI shows: an overview of grouped items, a checkbox
 * page and a single-choice page. Every item carries its own click callback, so the UI renders the
 * data and invokes these lambdas rather than deciding what a click does. The checkbox and
 * single-choice pages each embed an OverviewState alongside their own items.
 */
package com.melnolor.list.filter

import androidx.annotation.DrawableRes
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.FilterIconLocation

sealed interface FilterUIState {
    // state of main ui
    data class OverviewState(
        val groups: List<OverviewItemGroup>,
    ) : FilterUIState

    /**
     * As an inline value class, the group wraps its item list as a distinct type without adding a
     * wrapper object in most uses.
     */
    @JvmInline
    value class OverviewItemGroup(
        val items: List<OverviewItem>,
    )

    sealed interface OverviewItem {
        val uiKey: Any
        val field: FilterField
        val onClicked: () -> Unit
    }

    data class StaticItem(
        override val uiKey: Any,
        override val field: FilterField,
        val title: String,
        val displayValues: List<String>,
        override val onClicked: () -> Unit,
    ) : OverviewItem

    /**
     * Icon and text both default to null, so a switch may be built with either, both or neither.
     */
    data class SwitchItem(
        override val uiKey: Any,
        override val field: FilterField,
        val icon: IconSpec? = null,
        val text: String? = null,
        val checked: Boolean,
        override val onClicked: () -> Unit,
    ) : OverviewItem

    // end of state of main ui

    // state of checkbox page ui
    data class CheckboxesState(
        val field: FilterField,
        val title: String,
        val overview: OverviewState,
        val hasSearchBox: Boolean,
        val searchBoxHint: Int,
        val searchBoxText: String,
        val items: List<CheckboxItem>,
        val onSearchTextChanged: (String) -> Unit,
    ) : FilterUIState

    data class CheckboxItem(
        val uiKey: String,
        val title: String?,
        val checked: Boolean,
        val icon: IconSpec?,
        val onClicked: () -> Unit,
    )
    // end of state of checkbox page ui

    // state of single choice items page
    data class SingleChoicesState(
        val overview: OverviewState,
        val field: FilterField,
        val title: String,
        val primary: List<SingleChoiceItem>,
        val secondary: List<SingleChoiceItem>,
    ) : FilterUIState

    data class SingleChoiceItem(
        val uiKey: String,
        val title: String,
        val value: String?,
        val checked: Boolean,
        val onClicked: () -> Unit,
    )
    // end of state of single choice items page

    data class IconSpec(
        @DrawableRes val res: Int,
        val location: FilterIconLocation,
        val contentDescription: String?,
    )
}
