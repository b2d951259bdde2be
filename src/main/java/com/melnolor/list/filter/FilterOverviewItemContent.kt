/*
 * Holds a lazy-list item body that only renders the filter overview composable.
 */
package com.melnolor.list.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnolor.compose.composables.FilterOverview

private val FilterOverviewItemContent: @Composable LazyItemScope.() -> Unit = {
    FilterOverview()
}
