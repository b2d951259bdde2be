/*
 * Draws the product list's task bar. TaskBar collects the view model's filter, sort-order,
 * metadata and KF-filter state and passes plain values and callbacks to TaskBarContent.
 * TaskBarContent holds no state of its own and lays out an optional KF filter toggle, a sort-order
 * dropdown and a filter button in one 32dp row. A keyline follows the row for every store except
 * DA. Because TaskBarContent never touches the view model, the previews can drive it with fixed
 * values.
 */
package com.melnolor.list.task_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.common.Store
import com.melnolor.common.StoreConfig
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.Keyline
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.hasKfFilter
import com.melnolor.list.taskBar.ProductListSortOrder

@Composable
fun TaskBar(
    modifier: Modifier = Modifier,
    viewModel: ProductListViewModel,
    onRequestNavigateToFilter: () -> Unit
) {

    val hasFilterApplied by viewModel.hasFilterApplied.collectAsState()
    val hasSortOrderSupplied by viewModel.hasSortOrderSupplied.collectAsState()
    // The metadata flow is given null as its starting value, so the KF toggle stays hidden until
    // metadata is first emitted.
    val metadata by viewModel.metadata.collectAsState(initial = null)
    val hasKfFilterApplied by viewModel.hasKfFilterApplied.collectAsState()

    // metadata is a delegated property, so Kotlin cannot smart-cast it after the null check and
    // needs the !!. The && short-circuits, so the !! runs only once metadata is non-null.
    TaskBarContent(
        modifier = modifier,
        hasKfFilter = metadata != null && metadata!!.hasKfFilter,
        hasKfFilterApplied = hasKfFilterApplied,
        onCheckKfFilter = viewModel::onKfFilterCheckedChanged,
        onSetSortOrder = viewModel::onSetSortOrder,
        hasFilterApplied = hasFilterApplied,
        hasSortOrderApplied = hasSortOrderSupplied,
        onRequestNavigateToFilter = onRequestNavigateToFilter,
    )
}

@Composable
fun TaskBarContent(
    modifier: Modifier = Modifier,
    hasKfFilter: Boolean,
    hasKfFilterApplied: Boolean,
    onCheckKfFilter: (Boolean) -> Unit,
    onSetSortOrder: (ProductListSortOrder) -> Unit,
    hasFilterApplied: Boolean,
    hasSortOrderApplied: Boolean,
    onRequestNavigateToFilter: () -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Background comes before the caller's modifier, so the surface colour also covers any
        // padding the caller adds. The 12dp horizontal padding is applied before the width and
        // height, so it insets the children rather than widening the row.
        Row(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surface)
                .then(modifier)
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // When this is false, no slot is kept for the toggle. spacedBy puts gaps only between
            // children that are present, so no empty 12dp gap is left.
            if (hasKfFilter) {

                KfTaskBarFilter(
                    hasKfFilterApplied = hasKfFilterApplied,
                    onCheckKfFilter = onCheckKfFilter,
                    modifier = Modifier.fillMaxHeight()
                )
            }

            // weight(1f) gives the dropdown whatever width remains after the toggle and the filter
            // button are measured.
            SortOrderDropdown(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f),
                onSetSortOrder = onSetSortOrder,
                hasActiveSortOrder = hasSortOrderApplied
            )

            FilterButton(
                onClick = onRequestNavigateToFilter,
                hasActiveFilter = hasFilterApplied,
                modifier = Modifier.fillMaxHeight()
            )
        }

        // Keyline sits outside the Row, so the row's padding and background do not apply to it.
        if (StoreConfig.STORE != Store.DA) {
            Keyline()
        }
    }
}

@Composable
@Preview
private fun TaskBarPreview() = PreviewWrapper {

    // Every flag is true, so all three controls appear in their active state.
    TaskBarContent(
        hasKfFilter = true,
        hasKfFilterApplied = true,
        onCheckKfFilter = {},
        onSetSortOrder = {},
        hasFilterApplied = true,
        hasSortOrderApplied = true,
        onRequestNavigateToFilter = {},
    )
}

/**
 * These previews hide the KF toggle. They check that the weighted dropdown still fits in
 * landscape, at double font scale and at a 411dp width.
 */
@Composable
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Preview(fontScale = 2f)
@Preview(device = "spec:width=411dp,height=683dp", name = "Foldable")
private fun TaskBarPreviewSmallDevice() = PreviewWrapper {

    TaskBarContent(
        hasKfFilter = false,
        hasKfFilterApplied = true,
        onCheckKfFilter = {},
        onSetSortOrder = {},
        hasFilterApplied = true,
        hasSortOrderApplied = true,
        onRequestNavigateToFilter = {},
    )
}
