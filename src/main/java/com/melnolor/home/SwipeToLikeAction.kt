/*
 * Opens the swipe-to-like bottom sheet. It asks the handler to load data only when its UI state is
 * already ContentState. Then it sets the flag that shows the sheet and launches homeScreen4Action
 * on the given scope with the sheet state.
 */
package com.melnolor.home

import androidx.compose.material3.R2_2
import androidx.compose.runtime.MutableState
import com.melnolor.home.swipetolike.LoadDataAction
import com.melnolor.loading.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeToLikeAction(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val showBottomSheet: MutableState<Boolean>,
    private val bottomSheetState: R2_2,
): () -> Unit {
    override fun invoke() {
        with(viewModel.swipeToLikeHandler) { if (uiState.value is ContentState) navigationEvents.tryEmit(LoadDataAction) }
        showBottomSheet.value = true
        scope.launch { homeScreen4Action(bottomSheetState) }
    }
}
