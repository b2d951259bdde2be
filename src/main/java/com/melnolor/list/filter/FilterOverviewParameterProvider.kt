/*
 * Builds one sample filter overview state for Compose previews from hard-coded switch and static
 * items, grouped into a switch group and a static group. The getter recomputes everything on each
 * access, so callers get fresh objects every time. FilterCheckboxesParameterProvider iterates this
 * sequence to attach an overview to its checkbox states.
 */
package com.melnolor.list.filter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.R
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.FilterIconLocation

/**
 * Provides a list of [FilterUIState.OverviewState] objects with sample data that can be used in [PreviewParameterProvider].
 */
class FilterOverviewParameterProvider : PreviewParameterProvider<FilterUIState.OverviewState> {

    /**
     * Returns a sequence of [FilterUIState.OverviewState] objects with sample data that can be used in [PreviewParameterProvider].
     */
    override val values: Sequence<FilterUIState.OverviewState>
        get() {
            // Only the last switch starts checked, so a preview shows both on and off states. The
            // first item passes no text and relies on SwitchItem's default. Every icon is placed
            // on the left with a null third argument, and the uiKeys 1 to 4 are distinct.
            val switchTestItems = listOf(
                FilterUIState.SwitchItem(
                    uiKey = "1",
                    field = FilterField.Known.MelnolorFirst,
                    icon = FilterUIState.IconSpec(
                        R.drawable.kf_logo,
                        FilterIconLocation.Left,
                        null
                    ),
                    checked = false
                ) {},
                FilterUIState.SwitchItem(
                    uiKey = "2",
                    field = FilterField.Known.DealsFrom,
                    icon = FilterUIState.IconSpec(
                        R.drawable.logo,
                        FilterIconLocation.Left,
                        null
                    ),
                    text = "Sold by Melnolor.com",
                    checked = false
                ) {},
                FilterUIState.SwitchItem(
                    uiKey = "3",
                    field = FilterField.Known.Dispatch,
                    icon = FilterUIState.IconSpec(
                        R.drawable.ic_outline_fast_dispatch,
                        FilterIconLocation.Left,
                        null
                    ),
                    text = "FAST Dispatch",
                    checked = false
                ) {},
                FilterUIState.SwitchItem(
                    uiKey = "4",
                    field = FilterField.fromString("shipping"),
                    icon = FilterUIState.IconSpec(
                        R.drawable.free_shipping_pill,
                        FilterIconLocation.Left,
                        null
                    ),
                    text = "Shipping",
                    checked = true
                ) {},
            )

            // Builds six names, two per brand, from the suffixes 0 and 1: Melnolor0, Melnolor1, Apple0,
            // Apple1, Samsung0, Samsung1.
            val sampleItems = ArrayList<String>()
            // The order of this list sets the order of the brand display values.
            val brands = listOf("Melnolor", "Apple", "Samsung")
            for (brand in brands) {
                // The closed range 0..1 runs exactly twice per brand.
                for (i in 0..1) {
                    // String plus Int concatenates the number's text, so "Apple" and 1 give
                    // "Apple1".
                    sampleItems.add(brand + i)
                }
            }
            // Category and price each carry one placeholder value, while brand carries all six
            // generated names, so the preview includes a row with many values. The uiKeys 6 to 8
            // do not overlap the switch keys.
            val staticTestItems = listOf(
                FilterUIState.StaticItem(
                    uiKey = "6",
                    field = FilterField.fromString("category"),
                    title = "Categories",
                    displayValues = listOf("All Categories")
                ) {},
                FilterUIState.StaticItem(
                    uiKey = "7",
                    field = FilterField.fromString("brand"),
                    title = "Brands",
                    displayValues = sampleItems,
                ) {},
                FilterUIState.StaticItem(
                    uiKey = "8",
                    field = FilterField.fromString("price"),
                    title = "Price",
                    displayValues = listOf("Any Price")
                ) {},
            )

            // The switch group comes first and the static group second, and each group wraps its
            // list as is.
            val itemGroups = listOf(
                FilterUIState.OverviewItemGroup(items = switchTestItems),
                FilterUIState.OverviewItemGroup(
                    items = staticTestItems,
                ),
            )
            // Only groups is supplied, so every other OverviewState property takes its default.
            val testState =
                FilterUIState.OverviewState(
                    groups = itemGroups,
                )

            // A single-element sequence means each preview using this provider renders once, and
            // the checkbox provider yields exactly two states from it.
            return sequenceOf(
                testState
            )
        }
}
