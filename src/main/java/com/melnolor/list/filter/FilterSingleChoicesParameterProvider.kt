/*
 * Builds preview states for the single-choice filter screen by deriving two category states from
 * each overview preview state.
 */
package com.melnolor.list.filter

import com.norvotec.refactorresponse.FilterField
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class FilterSingleChoicesParameterProvider :
	PreviewParameterProvider<FilterUIState.SingleChoicesState> {

	/**
	 * Because of the getter, each access builds a fresh sequence, and flatMap emits two states per
	 * overview state, so three overview states would give six previews.
	 */
	override val values: Sequence<FilterUIState.SingleChoicesState>
		get() = FilterOverviewParameterProvider().values
		.flatMap { overviewState ->
			val items = listOf(
				"All Categories",
				"Indistrial",
				"Video Games & Consoles",
				"Cameras",
				"Clothing, Shoes & Accessories",
				"Computer/Tablets & Networking",
				"Electronics"
			).mapIndexed { index, name ->
				FilterUIState.SingleChoiceItem(
					uiKey = name,
					title = name,
					value = name,
					checked = index == 0,
					onClicked = { }
				)
			}
			val field = FilterField.fromString("field")
			// The first case is a single flat list of seven items with only the first checked and
			// no secondary list.
			val oneState = FilterUIState.SingleChoicesState(
				overview = overviewState,
				field = field,
				title = "Categories",
				primary = items,
				secondary = emptyList(),
			)
			// Here only the second of the two primary items is checked (index 1).
			val selectedItems = listOf(
				"All Categories",
				"Indistrial",
			).mapIndexed { index, name ->
				FilterUIState.SingleChoiceItem(
					uiKey = name,
					title = name,
					value = name,
					checked = index == 1,
					onClicked = { }
				)
			}
			val secondItems = listOf(
				"Video Games & Consoles",
				"Cameras",
				"Clothing, Shoes & Accessories",
				"Computer/Tablets & Networking",
				"Electronics"
			).map { name ->
				FilterUIState.SingleChoiceItem(
					uiKey = name,
					title = name,
					value = name,
					checked = false,
					onClicked = { }
				)
			}
			// The second case splits the same seven names into two primary items and five
			// unchecked secondary items.
			val secondState = FilterUIState.SingleChoicesState(
				overview = overviewState,
				field = FilterField.fromString("field"),
				title = "Categories",
				primary = selectedItems,
				secondary = secondItems,
			)
			sequenceOf(oneState, secondState)
		}

}
