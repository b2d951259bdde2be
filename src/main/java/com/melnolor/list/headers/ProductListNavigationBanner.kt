/*
 * Draws a banner of navigation items for a product list. It has a title row with a view-all
 * button, and below it a horizontally scrolling row of item tiles. Nothing is drawn when the state
 * has no items. Each tile's look depends on the state's navigation type. Clicks on the button and
 * on any tile go straight to the caller's callbacks, and the composable keeps no state of its own.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.list.navigations.NavigationItem
import com.melnolor.list.navigations.NavigationListState
import com.norvotec.refactormodel.ProductNavigationType

@Composable
fun ProductListNavigationBanner(
    state: NavigationListState,
    onViewAllClick: () -> Unit,
    onItemClick: (NavigationItem) -> Unit
) {
    // takeIf yields null for an empty item list, so the elvis returns early and nothing is
    // emitted, not even the title.
    state.takeIf { state.items.isNotEmpty() } ?: return
    val horizontalPadding = dimensionResource(id = R.dimen.product_list_header_horizontal_padding)
    Column(modifier = Modifier.testTag("test_tag_product_list_navigation_banner"), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(state.title, modifier = Modifier.padding(horizontal = horizontalPadding).align(Alignment.CenterVertically), style = MaterialTheme.typography.titleMedium)
            // The weighted spacer takes all leftover width, pushing the view-all button to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            MelnolorTextButton(modifier = Modifier.align(Alignment.CenterVertically), text = stringResource(R.string.shop_by_category_view_all_button_text), style = MaterialTheme.typography.bodyMedium, onClick = onViewAllClick, type = MelnolorTextButtonType.Primary)
        }
        // Padding works in layers: 12dp inside the scroll area on every side, 4dp gaps between
        // tiles, and 8dp below the whole row.
        LazyRow (modifier = Modifier.padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), contentPadding = PaddingValues(12.dp)) {
            items(state.items.size) { index ->
                val item = state.items[index]
                // Types other than COLUMN and CIRCLE draw no tile for any item, so the row stays
                // visually empty while the title row still shows.
                when (state.type) {
                    // Column tiles get a fixed 145dp width, while circle tiles keep their own
                    // size.
                    ProductNavigationType.COLUMN -> ColumnNavigationItem(item, modifier = Modifier.width(145.dp), onItemClick = onItemClick)
                    ProductNavigationType.CIRCLE -> CircleNavigationItem(item, onItemClick = onItemClick)
                    else -> {
                        // no op
                    }
                }
            }
        }
    }
}
