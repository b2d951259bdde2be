/*
 * Produces the per-index item content for a lazy list of search entries. Each index is looked up
 * in items and shown in one clickable row with a leading icon, a title and a trailing arrow.
 * Tapping the row passes the whole entry back through onSearchSuggestionClicked, so the caller
 * decides how to handle the entry type.
 */
package com.melnolor.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

/**
 * Row for a single search suggestion or recent search, followed by a divider.
 */
fun searchResultItemContent(
    items: List<SearchEventMarker>,
    onSearchSuggestionClicked: (SearchEventMarker) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    val title: String
    val icon: Int
    when (item) {
        is HistoryItemWrapper -> {
            // A recent-search entry shows its history item's title beside a clock icon.
            title = item.item.title
            icon = R.drawable.ic_action_clock
        }
        else -> {
            // Any entry that is not a history wrapper is treated as a SuggestionItem and shows its
            // text beside a search icon.
            title = (item as SuggestionItem).text
            icon = R.drawable.ic_search
        }
    }
    Row(
        modifier = Modifier
            .clickable { onSearchSuggestionClicked(item) }
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description marks both icons as decorative, so accessibility services
        // read only the title.
        Image(painterResource(icon), null)
        // The weight takes up all leftover width, which pushes the arrow to the row's end for any
        // title length.
        Text(title, Modifier.weight(1f))
        Image(painterResource(R.drawable.ic_arrow_up_left), null)
    }
    HorizontalDivider(color = MaterialTheme.colorScheme.outline)
}
