/*
 * Renders the filter flow: it collects the view model's state flows and animates between an
 * overview, a checkbox list and a single-choice list. The back handler is enabled only while the
 * view model reports that it can go back, and each sub-screen's callbacks are method references
 * into the view model.
 */
package com.melnolor.list.filter

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@Composable
fun FilterScreen(vm: FilterViewModel) {

	val uiState by vm.uiState.collectAsState()
	val canGoBack by vm.getCanGoBack().collectAsState()
	val isLoading by vm.isLoading().collectAsState()
	BackHandler(canGoBack) { vm.onBackPressed() }

	// Keying content on the state's class means the animation runs only when the screen type
	// changes, while a new state of the same type recomposes in place.
	updateTransition(uiState, label = "Navigation state").AnimatedContent(
		contentKey = { it::class.java }
	) { state ->
		when (state) {
			is FilterUIState.OverviewState -> {
				val resetVisible by vm.resetButtonVisible.collectAsState()
				FilterOverview(
					state = state,
					isLoading = isLoading,
					resetButtonVisible = resetVisible,
					onResetClicked = vm::onResetClicked,
					onCloseRequested = vm::onCloseRequested,
					onShowResultsClicked = vm::onShowResultsClicked,
				)
			}

			is FilterUIState.CheckboxesState -> {
				FilterCheckboxes(
					state = state,
					isLoading = isLoading,
					onBackClicked = vm::onBackPressed,
					onApplyClicked = vm::onApplyClicked
				)
			}

			is FilterUIState.SingleChoicesState -> {
				FilterSingleChoices(
					state = state,
					isLoading = isLoading,
					onBackClicked = vm::onBackPressed,
					onApplyClicked = vm::onApplyClicked
				)
			}
		}
	}

}
