/*
 * Wraps TaskBarCard as the content of the list's sticky header. It forwards the view model, the
 * current grid-mode value, the filter callback and the view model's resetCurrentPageStatus, with
 * fixed 8dp top and 12dp bottom padding.
 */
package com.melnolor.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.list.taskBar.TaskBarCard

class ProductListStickyTopBar(
    val viewModel: ProductListViewModel,
    val onFilterClicked: () -> Unit,
    val stickyTopBar: Boolean,
    val isGridViewEnabled: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The grid flag is read from its state during composition, so the bar recomposes when grid
        // mode is toggled.
        TaskBarCard(
            Modifier.padding(top = 8.dp, bottom = 12.dp),
            viewModel,
            isGridViewEnabled.value,
            onFilterClicked,
            viewModel::resetCurrentPageStatus,
            stickyTopBar
        )
    }
}
